// Stand-in for the photofilters library's ThumbnailsManager: a queue of ThumbnailItems whose
// images processThumbs runs through each item's filter.
package com.zomato.photofilters.utils

import android.content.Context

object ThumbnailsManager {
    private val queue = ArrayList<ThumbnailItem>()

    @JvmStatic @Synchronized
    fun addThumb(item: ThumbnailItem) {
        queue.add(item)
    }

    @JvmStatic @Synchronized
    fun clearThumbs() {
        queue.clear()
    }

    /** Applies each queued item's filter to its image and returns the items (the queue stays). */
    @JvmStatic @Synchronized
    fun processThumbs(context: Context?): List<ThumbnailItem> {
        for (item in queue) item.image = item.filter.processFilter(item.image)
        return ArrayList(queue)
    }
}
