/*
 * Shows ZoneExtended entries in a RecyclerView by inflating train_item through data binding and
 * passing each holder the extended-info flag given at construction. Assigning items goes through
 * an observable delegate that redraws every row, and each bind also looks at the next entry so
 * that back-to-back alarm zones can be drawn as linked.
 */
package com.renrador.gbr.ui.`object`

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrador.gbr.R
import com.renrador.gbr.databinding.TrainItemBinding
import com.renrador.gbr.network.input.ZoneExtended
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class TrainsAdapter(private val isExtendedInfo: Boolean) : RecyclerView.Adapter<TrainViewHolder>() {
    var items: List<ZoneExtended> by ItemsObserver(this, listOf())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainViewHolder {
        val binding: TrainItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.train_item, parent, false)
        return TrainViewHolder(binding, isExtendedInfo)
    }

    override fun onBindViewHolder(viewHolder: TrainViewHolder, position: Int) {
        val trainState = items[position]
        // Linked to the next item when both this and the next one have an alarm zone
        var includeFront = false
        // For example, if there are three items and only the last two have alarm zones, position 1
        // gets true and positions 0 and 2 get false, because the last item has no next item.
        if (trainState.alarmZone != null && position < items.size - 1 && items[position + 1].alarmZone != null) {
            includeFront = true
        }
        viewHolder.bind(trainState, includeFront)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // Refreshes the list whenever the items are replaced
    private class ItemsObserver(private val adapter: TrainsAdapter, initialValue: List<ZoneExtended>) : ObservableProperty<List<ZoneExtended>>(initialValue) {

        /**
         * Runs after every assignment, even when the new list equals the old one, and redraws all
         * rows instead of working out a diff.
         */
        override fun afterChange(property: KProperty<*>, oldValue: List<ZoneExtended>, newValue: List<ZoneExtended>) {
            adapter.notifyDataSetChanged()
        }
    }
}
