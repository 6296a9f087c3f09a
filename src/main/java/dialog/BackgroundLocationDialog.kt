package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.renrador.gbr.R

/**
 * Explains why location is needed all the time; its button runs onSettings (the app's settings).
 */
class BackgroundLocationDialog(context: Context, onSettings: () -> Unit) {

    private val dialog = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        .setMessage(R.string.location_permission_rationale)
        .setPositiveButton(R.string.open_settings) { _, _ -> onSettings() }
        .create()

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
