package com.solnetec.icon.changer.custom.iconpack.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solnetec.icon.changer.custom.iconpack.R
import com.solnetec.icon.changer.custom.iconpack.adapter.FilterAdapter
import com.solnetec.icon.changer.custom.iconpack.info.BitmapUtils
import com.zomato.photofilters.FilterPack
import com.zomato.photofilters.imageprocessors.Filter
import com.zomato.photofilters.utils.ThumbnailItem
import com.zomato.photofilters.utils.ThumbnailsManager

/**
 * Shows a horizontal strip of filter previews. The filter of a tapped preview is passed on to
 * filterInterface.
 */
class FilterListFragment(val filterInterface:FilterInterface) : Fragment() , FiltersListFragmentListener{

    var recyclerView: RecyclerView? = null
    var adapter: FilterAdapter? = null
    private var thumbnailItems: ArrayList<ThumbnailItem>? = null
    var listener: FiltersListFragmentListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_filter,container,false)

        thumbnailItems = ArrayList()
        adapter = FilterAdapter(thumbnailItems!!,this)

        // horizontal recycler view
        recyclerView = view.findViewById(R.id.recycler_view)
        recyclerView!!.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recyclerView!!.itemAnimator = DefaultItemAnimator()
        recyclerView!!.adapter  = adapter
        // Null means the previews are built from the bundled asset "1.webp" rather than a caller's
        // bitmap.
        displayThumbnail(null)

        return view
    }

    private fun displayThumbnail(bitmap: Bitmap?) {
        // Scaling and filtering run on a background thread; only the list refresh is posted back
        // to the UI thread.
        Thread{
            val thumbImg: Bitmap? = if (bitmap == null) BitmapUtils.getBitmapFromAssets(activity, "1.webp", 100, 100)
                else Bitmap.createScaledBitmap(bitmap, 100, 100, false)
            // If no preview bitmap could be made, the list is left as it was.
            if (thumbImg == null) return@Thread
            // ThumbnailsManager keeps its own queue, so it is emptied first, as the list is below;
            // otherwise repeated calls would pile up duplicates.
            ThumbnailsManager.clearThumbs()
            // add normal bitmap first
            val thumbnailItem = ThumbnailItem()
            thumbnailItem.image    = thumbImg
            thumbnailItem.filterName    = "Normal"
            ThumbnailsManager.addThumb(thumbnailItem)

            val filters = FilterPack.getFilterPack(activity)
            for (filter in filters) {
                val filterThumbnail = ThumbnailItem()
                filterThumbnail.image = thumbImg
                filterThumbnail.filter = filter
                filterThumbnail.filterName = filter.name
                ThumbnailsManager.addThumb(filterThumbnail)
            }
            // processThumbs returns the queued items with each one's filter applied to its 100x100
            // image. The adapter's list changes on the UI thread, and not once the screen is gone.
            val thumbs = ThumbnailsManager.processThumbs(activity)
            activity?.runOnUiThread {
                thumbnailItems!!.clear()
                thumbnailItems!!.addAll(thumbs)
                adapter!!.notifyDataSetChanged()
            }
    }.start()
    }

    override fun onFilterSelected(filter: Filter) {
        filterInterface.onFilterInterfaceClick(filter)
    }
    interface FilterInterface{
        fun onFilterInterfaceClick(filter: Filter)
    }
}
