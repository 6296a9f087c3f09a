/*
 * Holds image names for a thumbnail list, where addPhotos appends names and then redraws every
 * row. Each row is bound with its adapter position and the shared click listener, which gets that
 * position back when the row is clicked.
 */
package com.renrador.gbr.ui.`object`.photo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrador.gbr.R
import com.renrador.gbr.databinding.PhotoItemBinding
import java.util.LinkedList

class PhotosAdapter(private val listener: OnItemPhotoClick?) : RecyclerView.Adapter<PhotoItemViewHolder>() {
    private val items = LinkedList<String>()

    /**
     * Sends no notification, so rows on screen stay as they are until the next addPhotos call
     * refreshes the list.
     */
    fun clear() {
        items.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoItemViewHolder {
        val binding: PhotoItemBinding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.context), R.layout.photo_item, parent, false)
        return PhotoItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: PhotoItemViewHolder, position: Int) {
        val data = items[holder.adapterPosition]
        holder.bind(data, holder.adapterPosition, listener)
    }

    /**
     * Appends after the existing names, so earlier positions keep their indexes.
     */
    fun addPhotos(data: List<String>) {
        for (item in data) {
            items.add(item)
        }
        notifyDataSetChanged()
    }

}
