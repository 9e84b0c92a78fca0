// Stand-in for the photofilters library's FilterPack: a few named Filters built from the sub filters.
package com.zomato.photofilters

import android.content.Context
import com.zomato.photofilters.imageprocessors.Filter
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubFilter

object FilterPack {
    /**
     * The context is ignored, and these six filters are this stub's own, not the library's named
     * pack.
     */
    @JvmStatic
    fun getFilterPack(context: Context?): List<Filter> = listOf(
        Filter("Bright", listOf(BrightnessSubFilter(40))),
        Filter("Contrast", listOf(ContrastSubFilter(1.5f))),
        Filter("Mono", listOf(SaturationSubFilter(0f))),
        Filter("Vivid", listOf(SaturationSubFilter(1.8f), ContrastSubFilter(1.2f))),
        Filter("Warm", listOf(ColorOverlaySubFilter(60, 1f, 0.5f, 0f))),
        Filter("Cool", listOf(ColorOverlaySubFilter(60, 0f, 0.4f, 1f), BrightnessSubFilter(-10)))
    )
}
