/*
 * Feeds a list of CustomerExtended rows into a RecyclerView. Assigning items redraws the whole
 * list, and each row is bound through a CustomerViewHolder that also learns whether it is the
 * final row.
 */
package com.renrador.gbr.ui.`object`

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrador.gbr.R
import com.renrador.gbr.databinding.CustomerItemBinding
import com.renrador.gbr.network.input.CustomerExtended
import kotlin.properties.Delegates

/**
 * isExtended is fixed per adapter and handed unchanged to every holder it creates.
 */
class CustomerAdapter(private var isExtended: Boolean) :
    RecyclerView.Adapter<CustomerViewHolder>() {

    /**
     * Any assignment, even of an equal list, calls notifyDataSetChanged and rebinds every visible
     * row.
     */
    var items: List<CustomerExtended> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: CustomerItemBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.customer_item,
            parent,
            false
        )
        return CustomerViewHolder(binding, isExtended)
    }

    override fun onBindViewHolder(holder: CustomerViewHolder, position: Int) {
        // isLast is true only for the final row: with 3 items, only position 2 gets true.
        holder.bind(items[holder.adapterPosition], position == itemCount - 1)
    }

    override fun getItemCount() = items.size

}
