package com.renrador.gbr.ui

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.renrador.gbr.R
import com.renrador.gbr.TestState

/** The PIN keypad of the login and the server-selection screens: the same key, cell and error ids. */

fun Activity.click(vararg ids: Int) = ids.forEach { findViewById<View>(it).performClick(); TestState.idle() }

fun Activity.enter(digits: String) = click(*digits.map { resources.getIdentifier("key$it", "id", packageName) }.toIntArray())

fun Activity.cells(count: Int) = (0 until count).joinToString(",") {
    findViewById<TextView>(resources.getIdentifier("tv_password$it", "id", packageName)).text
}

/** The error text while it is shown, else null. */
fun Activity.error() = findViewById<TextView>(R.id.tv_error_login).let { if (it.isShown) it.text.toString() else null }
