/*
 * Base for the app's activities. It passes the layout resource to AppCompatActivity, swaps a
 * fragment into a container, offers a long-toast helper, and closes the activity when the Home/Up
 * item is pressed.
 */
package com.renrador.gbr.ui.base

import android.content.Context
import android.view.MenuItem
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import com.renrador.gbr.R

open class BaseActivity(@LayoutRes layoutRes: Int) : AppCompatActivity(layoutRes) {
    private var title = ""

    /**
     * commitNow runs the transaction synchronously, so the fragment is attached when this returns.
     * The current layout must contain R.id.fragment_container.
     */
    protected fun replaceFragment(fragment: androidx.fragment.app.Fragment){
        supportFragmentManager.commitNow {
            setReorderingAllowed(true)
            replace(R.id.fragment_container, fragment)
        }
    }

    /**
     * This is a member extension, so it can only be called inside BaseActivity and its subclasses.
     */
    fun Context.showToast(message: CharSequence) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Home/Up finishes the activity instead of navigating to a parent. Every other item goes to
     * the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var retValue: Boolean
        when (item.itemId) {
            android.R.id.home -> {
                retValue = true
                // This ID represents the Home or Up button.
                finish()
            }

            else -> {
                retValue  = super.onOptionsItemSelected(item)
            }
        }
        return retValue
    }
}
