/*
 * Binds one report row and serves as its view model: bind stores the listener, sets this holder as
 * the binding's viewModel and resets the submitting flag. submit then passes the row's text to the
 * listener at most once per 1.5 seconds, so bind must run before submit sets off the lateinit
 * listener.
 */
package com.renrador.gbr.ui.`object`.reports

import android.os.Handler
import android.os.Looper
import android.view.ViewOutlineProvider

import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView

import com.renrador.gbr.databinding.ReportItemBinding

class ReportViewHolder(private val binding: ReportItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    lateinit var listener: (report: String) -> Unit

    //region ViewModel
    val submitting = ObservableField(false)

    fun submit(data: String) {
        if (!submitting.get()!!) {
            submitting.set(true)
            listener(data)
            Handler(Looper.getMainLooper()).postDelayed(
                { submitting.set(false) }, /* allow submitting again after 1.5 seconds */
                1500
            )
        }
    }
    //endregion

    fun bind(
        data: String,
        listener: (report: String) -> Unit
    ) = with(binding) {
        setData(data)
        this@ReportViewHolder.listener = listener
        viewModel = this@ReportViewHolder
        // Resets the lock, so a recycled row starts enabled even while an earlier delayed reset is
        // still pending.
        submitting.set(false)
        executePendingBindings()
        cvBtnSubmit.outlineProvider =
            ViewOutlineProvider.BOUNDS
        cvBtnSubmit.clipToOutline = false
        Unit
    }
}
