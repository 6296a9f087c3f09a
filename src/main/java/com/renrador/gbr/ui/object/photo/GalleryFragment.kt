/*
 * Pages through images in full screen, one ImageFragment per page, with a caption that shows the
 * current page and the total. newInstance puts a list of image names and a start position into the
 * arguments, and onViewCreated reads them and turns each name into a large-image address. It then
 * registers the page callback, posts the jump to the start page, sets the toolbar as the action
 * bar with a back arrow and attaches the adapter. onDestroyView unregisters the callback and
 * removes the toolbar from the activity.
 */
package com.renrador.gbr.ui.`object`.photo

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renrador.gbr.R
import com.renrador.gbr.databinding.GalleryFragmentBinding
import com.renrador.gbr.ui.base.BaseActivity
import com.renrador.gbr.ui.base.BaseFragment
import com.renrador.gbr.ui.main.MainActivity
import app.util.ConfigPrefs
import java.util.LinkedList

class GalleryFragment: BaseFragment(R.layout.gallery_fragment) {

    private val binding by viewBinding<GalleryFragmentBinding>(CreateMethod.BIND)
    private var position : Int = 0
    var urls : LinkedList<String> = LinkedList()
        private set

    private val pageChangeCallback = object: ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The position is zero-based, so page 0 of a five-image list is formatted with 1 and
            // 5.
            binding.imageTitle.text = String.format(getString(R.string.gallery_from), (position + 1), urls.size)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Requires arguments built by newInstance, because the casts fail if either key is
            // missing.
            urls = it.getSerializable("gallery_urls") as LinkedList<String>
            position = it.getSerializable("gallery_position") as Int
        }
        // Turn image names into full-size image addresses
        urls = LinkedList(urls.map { data ->
            if (ConfigPrefs.isDemo) {
                "android.resource://com.renrador.gbr/raw/$data"
            } else {
                "${ConfigPrefs.config!!.object_images!!}/$data/large.jpg"
            }
        })
        binding.galleryPager.registerOnPageChangeCallback(pageChangeCallback)
        // The posted jump runs after onViewCreated returns, when the adapter set below is already
        // attached; jumping right away would happen before the pager has any pages.
        binding.galleryPager.post({ scrollToCurrentPosition() })
        (requireActivity() as BaseActivity).setSupportActionBar(binding.toolbar)
        (requireActivity() as BaseActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener({view: View -> navigateBack(view)})
        binding.galleryPager.adapter = GalleryPagerAdapter(this, urls)
    }

    private fun scrollToCurrentPosition() {
        binding.galleryPager.setCurrentItem(position, false)
    }

    private fun navigateBack(view: View) {
        (requireActivity() as MainActivity).onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.galleryPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        // The activity is only touched while the fragment is still attached, so the toolbar from
        // this view stops being the action bar.
        if (isAdded) {
            (activity as? BaseActivity)?.setSupportActionBar(null)
        }
    }

    companion object Factory {
        fun newInstance(data: LinkedList<String>, position: Int): GalleryFragment {
            val fragment = GalleryFragment()
            val bundle = Bundle()
            bundle.putSerializable("gallery_urls", data)
            bundle.putSerializable("gallery_position", position)
            fragment.arguments = bundle
            return fragment
        }
    }

}
