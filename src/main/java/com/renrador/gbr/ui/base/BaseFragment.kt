/*
 * Base fragment that takes its layout in the constructor and shows long toasts; the one-argument
 * showMessage needs an attached fragment, since requireContext throws otherwise.
 */
package com.renrador.gbr.ui.base

import android.content.Context
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

open class BaseFragment(@LayoutRes layoutRes: Int) : Fragment(layoutRes) {

    fun showMessage(message: String) {
        showMessage(requireContext(), message)
    }

    fun showMessage(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
