// Stand-in for the photofilters library's ThumbnailItem: an image, a filter and its name; a new
// item's filter is an empty Filter that changes nothing.
package com.zomato.photofilters.utils

import android.graphics.Bitmap
import com.zomato.photofilters.imageprocessors.Filter

class ThumbnailItem {
    var image: Bitmap? = null
    var filterName: String = ""
    var filter: Filter = Filter()
}
