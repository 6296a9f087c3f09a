/*
 * Shows one onboarding slide whose layout id travels in the arguments bundle, so a recreated
 * fragment still knows it; instances must come from newInstance, because onCreateView reads the id
 * through requireArguments.
 */
package com.renrador.gbr.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * One onboarding slide: shows the layout it was created with.
 */
class OnboardingSlideFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(requireArguments().getInt(ARG_LAYOUT), container, false)

    companion object {
        private const val ARG_LAYOUT = "layout"

        fun newInstance(@LayoutRes layoutRes: Int) = OnboardingSlideFragment().apply {
            arguments = Bundle().apply { putInt(ARG_LAYOUT, layoutRes) }
        }
    }
}
