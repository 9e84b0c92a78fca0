// Stand-in for the photofilters library's Filter: a named list of SubFilters applied in order;
// a Filter with no SubFilters changes nothing.
package com.zomato.photofilters.imageprocessors

import android.graphics.Bitmap

class Filter(val name: String = "", val subFilters: List<SubFilter> = emptyList()) {
    fun processFilter(inputImage: Bitmap?): Bitmap? {
        var image = inputImage ?: return null
        for (subFilter in subFilters) image = subFilter.process(image)
        return image
    }
}
