/*
 * Binds one train row: bind sets the zone, the fixed extended-info flag and the last-row flag,
 * then executePendingBindings applies them immediately, before the row is drawn.
 */
package com.renrador.gbr.ui.`object`

import androidx.recyclerview.widget.RecyclerView
import com.renrador.gbr.databinding.TrainItemBinding
import com.renrador.gbr.network.input.ZoneExtended

class TrainViewHolder(
    private var binding: TrainItemBinding,
    private val isExtendedInfo: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: ZoneExtended, isLast: Boolean) {
        binding.data = data
        binding.isExtendedInfo = isExtendedInfo
        binding.isLast = isLast
        binding.executePendingBindings()
    }
}
