/*
 * Supplies four ViewPager2 pages in order: ObjectViewerFragment, TrainsFragment,
 * CustomersFragment, and PhotosFragment for position 3 or any other value.
 */
package com.renrador.gbr.ui.`object`

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(f: Fragment) : FragmentStateAdapter(f) {

    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment {
        return when(position) {
            0 -> ObjectViewerFragment()
            1 -> TrainsFragment()
            2 -> CustomersFragment()
            else -> PhotosFragment()
        }
    }

}
