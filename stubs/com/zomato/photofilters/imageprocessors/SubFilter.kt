// Stand-in for the photofilters library's SubFilter: one step of a Filter, processing a bitmap.
package com.zomato.photofilters.imageprocessors

import android.graphics.Bitmap

interface SubFilter {
    /** Returns the processed image; [inputImage] itself is left as it was. */
    fun process(inputImage: Bitmap): Bitmap
}
