/*
 * Binds one customer to a customer_item layout, building a one-line description from the
 * customer's title and address. The extended-data flag and last-row flag are passed through for
 * the layout to use.
 */
package com.renrador.gbr.ui.`object`

import androidx.recyclerview.widget.RecyclerView
import com.renrador.gbr.databinding.CustomerItemBinding
import com.renrador.gbr.network.input.CustomerExtended

class CustomerViewHolder(
    private var binding: CustomerItemBinding,
    private val isExtendedData: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Joins whichever parts are non-empty: ("Office", "Main St") gives "Office, Main St", (null,
     * "Main St") gives "Main St", and both empty gives "".
     */
    private fun buildDescription(title: String?, address: String?) =
        if (!title.isNullOrEmpty() && !address.isNullOrEmpty()) "$title, $address"
        else if (!title.isNullOrEmpty() && address.isNullOrEmpty()) title
        else if (title.isNullOrEmpty() && !address.isNullOrEmpty()) address
        else ""

    fun bind(data: CustomerExtended, isLast: Boolean) {
        binding.data = data
        val title = data.customer.title
        val address = data.customer.address
        val description = buildDescription(title, address)
        binding.description = description
        binding.isExtendedData = isExtendedData
        binding.isLast = isLast
        // Applying the bindings now rather than on the next frame keeps a recycled row from
        // briefly showing its previous customer.
        binding.executePendingBindings()
    }
}
