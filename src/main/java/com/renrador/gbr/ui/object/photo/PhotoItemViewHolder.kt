/*
 * Binds one thumbnail cell by giving the layout its position as text, itself as the click target
 * and a small-image address built from the image name. Clicks are passed to the listener with the
 * position turned back into an int.
 */
package com.renrador.gbr.ui.`object`.photo

import androidx.recyclerview.widget.RecyclerView
import com.renrador.gbr.databinding.PhotoItemBinding
import app.util.ConfigPrefs

class PhotoItemViewHolder(private val binding: PhotoItemBinding) : RecyclerView.ViewHolder(binding.root) {

    private var listener: OnItemPhotoClick? = null

    fun bind(data: String, position: Int, itemListener: OnItemPhotoClick?) {
        binding.position = position.toString()
        binding.viewModel = this
        listener = itemListener
        // In demo mode the name refers to a raw app resource; otherwise it is a folder under the
        // configured image base that holds small.jpg.
        binding.imageUrl = if (ConfigPrefs.isDemo) {
            "android.resource://com.renrador.gbr/raw/$data"
        } else {
            "${ConfigPrefs.config!!.object_images!!}/$data/small.jpg"
        }
        binding.executePendingBindings()
    }

    // Called from the layout with the item position as text
    fun onPhotoClick(data: String) {
        listener?.onClick(data.toInt())
    }
}
