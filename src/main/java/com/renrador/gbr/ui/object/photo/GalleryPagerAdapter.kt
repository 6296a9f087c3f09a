/*
 * Creates one ImageFragment for each address in the given list, in list order, and the page count
 * follows the list size.
 */
package com.renrador.gbr.ui.`object`.photo

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.LinkedList

class GalleryPagerAdapter(f: Fragment, data: LinkedList<String>) : FragmentStateAdapter(f) {

    private val urls = data

    override fun getItemCount(): Int = urls.size

    override fun createFragment(position: Int): Fragment {
        return ImageFragment.Factory.newInstance(urls[position])
    }

}
