/*
 * Shows a single image whose address comes from newInstance, is kept in the arguments under
 * image_url and is handed to the layout binding when the view is created.
 */
package com.renrador.gbr.ui.`object`.photo

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renrador.gbr.R
import com.renrador.gbr.databinding.ImageFragmentBinding
import com.renrador.gbr.ui.base.BaseFragment

class ImageFragment: BaseFragment(R.layout.image_fragment) {

    private val binding by viewBinding<ImageFragmentBinding>(CreateMethod.BIND)
    private var imageUrl = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, the default imageUrl is bound unchanged.
        arguments?.let {
            imageUrl = it.getSerializable("image_url") as String
        }
        binding.imageUrl = imageUrl
    }

    companion object Factory {
        /**
         * Keeping the address in the arguments lets it survive when the system recreates the
         * fragment.
         */
        fun newInstance(data: String): ImageFragment {
            val fragment = ImageFragment()
            val bundle = Bundle()
            bundle.putSerializable("image_url", data)
            fragment.arguments = bundle
            return fragment
        }
    }

}
