/*
 * Shows the alarm prompt screen and binds it to the MainViewModel shared through the hosting
 * MainActivity. It turns that model's one-shot message events into on-screen messages via the base
 * fragment's showMessage.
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
import com.renrador.gbr.databinding.AlarmPromptFragmentBinding
import com.renrador.gbr.ui.base.BaseFragment

class AlarmFragment : BaseFragment(R.layout.alarm_prompt_fragment) {

    private lateinit var viewModel: MainViewModel
    private val binding: AlarmPromptFragmentBinding by viewBinding(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping the provider to the activity gives this fragment the same MainViewModel instance
        // as every other fragment under MainActivity, so state survives switching screens.
        viewModel = ViewModelProvider(requireActivity() as MainActivity).get(MainViewModel::class.java)
        binding.viewModel = viewModel

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed; an event
        // whose content comes back null is skipped.
        viewModel.messageEvents.observe(viewLifecycleOwner, Observer<Event<String>> { data ->
            data.getContentIfNotHandled()?.let { m -> showMessage(m) }
        })
    }
}
