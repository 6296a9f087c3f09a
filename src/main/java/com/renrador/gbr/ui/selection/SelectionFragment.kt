/*
 * Hosts the PIN selection screen: it gets a SelectionViewModel scoped to this fragment, hands it
 * to the layout through data binding, and finishes the host activity once the view model signals
 * the ABOUT destination.
 */
package com.renrador.gbr.ui.selection

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.renrador.gbr.databinding.FragmentSelectionBinding
import com.renrador.gbr.ui.base.BaseFragment

import com.renrador.gbr.R

class SelectionFragment : BaseFragment(R.layout.fragment_selection) {

    private val binding: FragmentSelectionBinding by viewBinding(CreateMethod.BIND)

    private lateinit var viewModel: SelectionViewModel

    /* region Lifecycle */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(SelectionViewModel::class.java)

        // The observer is tied to the view lifecycle, and LiveData replays its last value to a new
        // view, so an ABOUT already set finishes the activity again.
        viewModel.navigation.observe(
            viewLifecycleOwner,
            {
                if (it == SelectionViewModel.Destination.ABOUT)
                    requireActivity().finish()
            }
        )
        binding.apply {
            viewModel = this@SelectionFragment.viewModel
        }
    }
    /* endregion Lifecycle */
}
