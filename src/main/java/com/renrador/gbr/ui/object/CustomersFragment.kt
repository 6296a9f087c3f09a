/*
 * Lists the activity-wide model's unmatched customers in a RecyclerView with extended row data.
 * Each new list from MainViewModel replaces the adapter's items and scrolls back to the top. The
 * view model comes from MainActivity, so this list reflects state shared with the other fragments.
 */
package com.renrador.gbr.ui.`object`

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renrador.gbr.R
import com.renrador.gbr.databinding.CustomersFragmentBinding
import com.renrador.gbr.network.input.CustomerExtended
import com.renrador.gbr.ui.base.BaseFragment
import com.renrador.gbr.ui.main.MainActivity
import com.renrador.gbr.ui.main.MainViewModel

class CustomersFragment : BaseFragment(R.layout.customers_fragment) {

    private lateinit var viewModel: MainViewModel
    private val binding: CustomersFragmentBinding by viewBinding(CreateMethod.BIND)
    /**
     * The adapter belongs to the fragment instance, so it outlives view recreation and is
     * reattached to each new RecyclerView in onViewCreated.
     */
    private val adapter = CustomerAdapter(true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity() as MainActivity).get(MainViewModel::class.java)
        binding.viewModel = viewModel

        binding.rvCustomers.adapter = adapter


        viewModel.customerExtendedUnmatched.observe(viewLifecycleOwner,
            Observer<List<CustomerExtended>> { list ->
                adapter.items = list
                // If the RecyclerView has no layout manager, the safe call skips the scroll;
                // otherwise it animates back to row 0 after each update.
                binding.rvCustomers.layoutManager?.smoothScrollToPosition(binding.rvCustomers, null, 0)
            })
    }
}
