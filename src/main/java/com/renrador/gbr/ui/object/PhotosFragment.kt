/*
 * Shows the object's photos from MainViewModel.images and opens a gallery when one is tapped.
 * onViewCreated creates the adapter with a click callback and replaces its contents on each
 * non-null update. A tap reads the images from ConfigPrefs.objectData, not from the adapter, and
 * adds a GalleryFragment over the activity container at the tapped position.
 */
package com.renrador.gbr.ui.`object`

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renrador.gbr.databinding.PhotosFragmentBinding
import com.renrador.gbr.network.input.ObjectData
import com.renrador.gbr.ui.base.BaseFragment
import com.renrador.gbr.ui.main.MainActivity
import com.renrador.gbr.ui.main.MainViewModel
import com.renrador.gbr.ui.`object`.photo.GalleryFragment
import com.renrador.gbr.ui.`object`.photo.PhotosAdapter
import com.renrador.gbr.ui.`object`.photo.OnItemPhotoClick
import com.renrador.gbr.R
import app.util.ConfigPrefs
import java.util.LinkedList

class PhotosFragment : BaseFragment(R.layout.photos_fragment) {

    private val binding: PhotosFragmentBinding by viewBinding(CreateMethod.BIND)

    private lateinit var viewModel: MainViewModel
    private lateinit var adapter: PhotosAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as MainActivity
        viewModel = ViewModelProvider(activity)[MainViewModel::class.java]
        binding.viewModel = viewModel
        adapter = PhotosAdapter(object : OnItemPhotoClick {
            override fun onClick(selectedPos: Int) {
                val objectData: ObjectData? = ConfigPrefs.objectData
                objectData?.let {
                    // `images!!` throws if the object has no image list, and selectedPos is passed
                    // unchanged, so the gallery opens at the same index in this copy.
                    val imagesList = LinkedList(it.images!!)
                    // add keeps this fragment underneath, and the back stack entry lets Back
                    // remove the gallery again.
                    requireActivity().supportFragmentManager
                        .beginTransaction().addToBackStack("GalleryFragmentTag")
                        .add(
                            R.id.container,
                            GalleryFragment.newInstance(imagesList, selectedPos),
                            "GalleryFragmentTag"
                        )
                        .commit()
                }
            }
        })
        binding.rvPhoto.adapter = adapter
        viewModel.images.observe(viewLifecycleOwner) {
            // Null updates keep the current photos; the adapter is cleared before adding so photos
            // do not pile up across updates.
            if (it != null) {
                adapter.clear()
                adapter.addPhotos(it)
            }
        }
    }
}
