/*
 * Shows alarm zones from the activity-scoped MainViewModel through a TrainsAdapter with extended
 * info turned on. Each list emitted by alarmZoneExtendedItems replaces the adapter's items and
 * scrolls back to the top, and the observer is bound to the view lifecycle so it stops with the
 * view.
 */
package com.renrador.gbr.ui.`object`

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renrador.gbr.R
import com.renrador.gbr.databinding.TrainsFragmentBinding
import com.renrador.gbr.ui.base.BaseFragment
import com.renrador.gbr.ui.main.MainActivity
import com.renrador.gbr.ui.main.MainViewModel

class TrainsFragment : BaseFragment(R.layout.trains_fragment) {

    private val binding by viewBinding<TrainsFragmentBinding>(CreateMethod.BIND)
    private val trainsAdapter = TrainsAdapter(true)
    private lateinit var viewModel: MainViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to the host activity shares one MainViewModel with the activity's other
        // fragments, and the cast requires the host to be MainActivity.
        viewModel = ViewModelProvider(requireActivity() as MainActivity).get(MainViewModel::class.java)
        binding.viewModel = viewModel
        binding.rvTrains.adapter = trainsAdapter

        viewModel.alarmZoneExtendedItems.observe(viewLifecycleOwner, Observer { alarms ->
            trainsAdapter.items = alarms
            // If no layout manager is set, the scroll is skipped.
            binding.rvTrains.layoutManager?.smoothScrollToPosition(binding.rvTrains, null, 0)
        })
    }

}
