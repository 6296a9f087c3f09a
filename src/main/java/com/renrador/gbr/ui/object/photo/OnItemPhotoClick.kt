/*
 * Callback for a photo item click that passes a single Int value.
 */
package com.renrador.gbr.ui.`object`.photo

interface OnItemPhotoClick {
    public fun onClick(data : Int)
}
