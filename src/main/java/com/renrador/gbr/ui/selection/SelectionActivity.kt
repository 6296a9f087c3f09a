package com.renrador.gbr.ui.selection

import android.os.Bundle

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.renrador.gbr.databinding.ActivitySelectionBinding
import com.renrador.gbr.ui.base.BaseActivity

import com.renrador.gbr.R

class SelectionActivity : BaseActivity(R.layout.activity_selection) {

    private val binding: ActivitySelectionBinding by viewBinding(CreateMethod.BIND)

    /* region Lifecycle */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation. After recreation the fragment manager restores the fragment, so
        // adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            replaceFragment(SelectionFragment())
        }
        // Runs on every creation, so the title and the up button show after recreation too.
        setTitle(R.string.selection_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
    /* endregion Lifecycle */
}
