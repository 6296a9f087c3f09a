/*
 * Shows the about screen bound to an AboutViewModel and opens the server selection screen when the
 * view model posts a SELECT_SERVER event. The view model is created in onCreate before the binding
 * receives it, and its values are reloaded on every resume. The toolbar's Up button is handled by
 * BaseActivity, which finishes this activity.
 */
package com.renrador.gbr.ui.about

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renrador.gbr.databinding.ActivityAboutBinding
import com.renrador.gbr.ui.base.BaseActivity
import com.renrador.gbr.ui.selection.SelectionActivity
import com.renrador.gbr.R

class AboutActivity : BaseActivity(R.layout.activity_about) {

    private val binding by viewBinding(ActivityAboutBinding::class.java, CreateMethod.BIND)

    private lateinit var viewModel: AboutViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[AboutViewModel::class.java]
        // A SELECT_SERVER result starts SelectionActivity. A null result from
        // getContentIfNotHandled does nothing.
        viewModel.events.observe(this) { event ->
            when (event.getContentIfNotHandled()) {
                AboutViewModel.NavigationEvent.SELECT_SERVER -> {
                    startActivity(Intent(this, SelectionActivity::class.java))
                }
                null -> {}
            }
        }
        // Setup Data Binding to populate view with data from the view model
        binding.viewModel = viewModel

        binding.toolbar.setTitle(getString(R.string.about_title))
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume, not only at creation, means a change made in SelectionActivity
        // shows up when the user returns.
        viewModel.refresh()
    }
}
