/*
 * Shows the idle screen bound to the MainViewModel shared through MainActivity. Each time the
 * screen comes to the foreground it asks the model to check whether the alarm prompt is due.
 * Message events from the model are shown as on-screen messages.
 */
package com.renrador.gbr.ui.main

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.util.Event
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renrador.gbr.R
import com.renrador.gbr.databinding.IdleFragmentBinding
import com.renrador.gbr.ui.base.BaseFragment

class IdleFragment : BaseFragment(R.layout.idle_fragment) {

    private lateinit var viewModel: MainViewModel
    private val binding: IdleFragmentBinding by viewBinding(CreateMethod.BIND)

    override fun onResume() {
        super.onResume()
        // onResume runs after onViewCreated, so viewModel is already set here, and the check
        // repeats on every return to this screen.
        viewModel.checkAlarmPrompt()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity() as MainActivity).get(MainViewModel::class.java)
        binding.viewModel = viewModel

        // Tying the observer to viewLifecycleOwner ends it with the view; null content from an
        // event is skipped.
        viewModel.messageEvents.observe(viewLifecycleOwner, Observer<Event<String>> { data ->
            data.getContentIfNotHandled()?.let { m -> showMessage(m) }
        })
    }
}
