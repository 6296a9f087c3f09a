/*
 * Shows one object's screen: a four-page ViewPager2 kept in step with a bottom navigation bar, and
 * two report lists whose taps go to the activity-scoped MainViewModel. Observers on that view
 * model drive the page, messages and report items. In demo mode a toolbar back arrow and the home
 * menu item each push a made-up alarm_cancel JSON message into SocketManager, as if it came from
 * the socket.
 */
package com.renrador.gbr.ui.`object`

import android.graphics.Point
import android.os.Bundle
import android.view.Display
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import by.kirich1409.viewbindingdelegate.viewBinding

import com.renrador.gbr.R
import com.renrador.gbr.databinding.ObjectFragmentBinding
import com.renrador.gbr.ui.base.BaseActivity
import com.renrador.gbr.ui.base.BaseFragment
import com.renrador.gbr.ui.main.MainActivity
import com.renrador.gbr.ui.main.MainViewModel
import com.renrador.gbr.ui.`object`.reports.ReportAdapter

import app.socket.SocketManager
import app.util.ConfigPrefs
import app.util.DateHelper

class ObjectFragment : BaseFragment(R.layout.object_fragment) {

    private val binding by viewBinding<ObjectFragmentBinding>()

    lateinit var viewModel: MainViewModel

    /**
     * Maps each page to its navigation item; any position other than 0 to 3 returns early and
     * leaves the selection unchanged.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.bottomNavigationView.selectedItemId = when (position) {
                0 -> R.id.actionGraphics
                1 -> R.id.actionEvents
                2 -> R.id.actionInfo
                3 -> R.id.actionTicket
                else -> return
            }
        }
    }

    // The reports panel takes two thirds of the screen height
    private fun updateReportsHeight() {
        // Integer maths multiplies first, so a 1920-pixel-high display gives 1920 * 2 / 3 = 1280.
        val display: Display = requireActivity().windowManager.defaultDisplay
        val point = Point()
        display.getSize(point)
        binding.rlReports.layoutParams.height = point.y * 2 / 3
    }

    /**
     * Clears the toolbar that onViewCreated installs as the activity's action bar in demo mode.
     */
    override fun onDetach() {
        super.onDetach()

        (requireActivity() as BaseActivity).setSupportActionBar(null)
    }

    /**
     * Only the home item in demo mode gets extra work, and the result of the superclass call is
     * always returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (ConfigPrefs.isDemo) {
                    // Demo mode: feed a simulated alarm cancellation into the socket handler
                    val cancelMessage = """{
				"message": {
					"type": "alarm_cancel",
					"reason": "operator_action",
					"object_number": 370,
					"datetime": ${DateHelper.toDatetimeJson(System.currentTimeMillis())}
			},
				"metadata": {
					"sent_date": ${DateHelper.toDatetimeJson(System.currentTimeMillis())},
					"id": "1398808"
				}
			}"""

                    SocketManager.getInstance().onSocketMessage(cancelMessage)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping the view model to the activity lets this fragment share state with it; hosting
        // the fragment in any other activity fails this cast.
        viewModel = ViewModelProvider(requireActivity() as MainActivity).get(MainViewModel::class.java)

        binding.viewModel = viewModel

        // Both lists hand a tapped report to the same sendReport call; they differ only in which
        // LiveData fills them.
        val afterAdapter = ReportAdapter { data ->
            viewModel.sendReport(data)
        }

        val beforeAdapter = ReportAdapter { data ->
            viewModel.sendReport(data)
        }

        binding.rvAfter.adapter = afterAdapter
        binding.rvBefore.adapter = beforeAdapter

        viewModel.tabSelection.observe(viewLifecycleOwner) { index ->
            // Page changes made here don't update the bottom navigation
            binding.viewpager.unregisterOnPageChangeCallback(onPageChangeCallback)
            // Passing true animates the scroll to the selected page.
            binding.viewpager.setCurrentItem(index, true)
            binding.viewpager.registerOnPageChangeCallback(onPageChangeCallback)
        }

        // A null from getContentIfNotHandled skips showMessage.
        viewModel.messageEvents.observe(viewLifecycleOwner) { data ->
            data.getContentIfNotHandled()?.let { m -> showMessage(m) }
        }

        viewModel.afterArrivedTemplates.observe(viewLifecycleOwner) { reports ->
            afterAdapter.items = reports
        }

        viewModel.beforeArrivedTemplates.observe(viewLifecycleOwner) { reports ->
            beforeAdapter.items = reports
        }

        updateReportsHeight()

        // Applies the viewModel binding at once instead of on the next frame.
        binding.executePendingBindings()

        binding.viewpager.adapter = ViewPagerAdapter(this)

        if (ConfigPrefs.isDemo) {
            (requireActivity() as BaseActivity).setSupportActionBar(binding.toolbar)
            (requireActivity() as BaseActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            (requireActivity() as BaseActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
            binding.toolbar.setNavigationOnClickListener { view ->
                // Demo mode: feed a simulated alarm cancellation into the socket handler
                val cancelMessage = """{
				"message": {
					"type": "alarm_cancel",
					"reason": "operator_action",
					"object_number": 370,
					"datetime": ${DateHelper.toDatetimeJson(System.currentTimeMillis())}
			},
				"metadata": {
					"sent_date": ${DateHelper.toDatetimeJson(System.currentTimeMillis())},
					"id": "1398808"
				}
			}"""

                SocketManager.getInstance().onSocketMessage(cancelMessage)
            }
        }

        // Registered last, after the adapter is set up, so the bottom navigation follows the
        // user's swipes from here on.
        binding.viewpager.registerOnPageChangeCallback(onPageChangeCallback)
    }
}
