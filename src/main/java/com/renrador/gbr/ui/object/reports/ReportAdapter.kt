/*
 * Shows a list of report strings in a RecyclerView, inflating each row from the report_item
 * data-binding layout and passing that row's text and the shared click listener to a
 * ReportViewHolder.
 */
package com.renrador.gbr.ui.`object`.reports

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.renrador.gbr.databinding.ReportItemBinding

import com.renrador.gbr.R

import kotlin.properties.Delegates

class ReportAdapter(private val listener: (report: String) -> Unit) :
    RecyclerView.Adapter<ReportViewHolder>() {

    /**
     * Every assignment, even of an equal list, redraws all rows through notifyDataSetChanged.
     */
    var items by Delegates.observable(emptyList<String>()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) =
        holder.bind(items[holder.adapterPosition], listener)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder =
        ReportViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.report_item,
                parent,
                false
            )
        )

    override fun getItemCount(): Int = items.size
}
