/*
 * Lists images from a MediaStore cursor, showing the display name and a micro thumbnail for each.
 * Every bind moves the shared imagesCursor to the row, then reads DISPLAY_NAME and DATA. It then
 * runs a second query that matches the name to find the image _ID and loads the thumbnail for that
 * id. The menu icon reports the view, the DATA path and the position to OnItemClickListener. The
 * cursor must contain both the DISPLAY_NAME and DATA columns, or getColumnIndexOrThrow throws.
 */
package com.solnetec.icon.changer.custom.iconpack.adapter

import android.content.Context
import android.database.Cursor
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solnetec.icon.changer.custom.iconpack.R

class MyRecyclerViewAdapter(
    private val imagesCursor: Cursor,
    private val onItemClickListener: OnItemClickListener

) : RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder>() {
    /**
     * This one field holds the DISPLAY_NAME index first and then the DATA index within the same
     * bind.
     */
    private var columnIndex = 0
    /**
     * This is refreshed from the cursor on every bind. The row count itself comes from
     * getItemCount.
     */
    var count = 0
    lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.icon_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        count = imagesCursor.count
        columnIndex = imagesCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
        // The cursor is shared by all rows, so it has to be moved to this row before each read.
        imagesCursor.moveToPosition(position)
        val name = imagesCursor.getString(columnIndex)

        columnIndex = imagesCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        imagesCursor.moveToPosition(position)
        val path: String = imagesCursor.getString(columnIndex)
        holder.txtTitle.text = name

        val columns = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA
        )

        // The lookup is by name, not by path. When several images share a display name, the first
        // row returned gives the id and therefore the thumbnail.
        val imageCursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            columns,
            MediaStore.Images.Media.DISPLAY_NAME + "=?",
            arrayOf(name),
            null
        )
        imageCursor!!.moveToFirst()
        if (imageCursor != null && imageCursor.moveToFirst()) {
            val imageId = imageCursor.getLong(imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
            val options = BitmapFactory.Options()
            // A sample size of 1 decodes the micro thumbnail at full size, with no extra
            // downscaling.
            options.inSampleSize = 1
            val bitmap = MediaStore.Images.Thumbnails.getThumbnail(
                context.contentResolver,
                imageId,
                MediaStore.Images.Thumbnails.MICRO_KIND,
                options
            )
            // If the name query finds no row, the thumbnail is not set, and a recycled holder
            // keeps its previous image.
            holder.thumbImage.setImageBitmap(bitmap)
        }
        // The per-row query cursor is closed on every bind; imagesCursor is left open.
        imageCursor.close()
        // The path and position are the values captured at bind time.
        holder.imageMenu.setOnClickListener { view ->
            onItemClickListener.onMenuItemClick(view, path, position)
        }
    }

    override fun getItemCount(): Int {
        return imagesCursor.count
    }

    interface OnItemClickListener {
        fun onMenuItemClick(view: View?, path: String, position: Int)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageMenu: ImageView = itemView.findViewById(R.id.menuImg)
        val txtTitle: TextView = itemView.findViewById(R.id.thumb_name)
        val thumbImage: ImageView = itemView.findViewById(R.id.img_thumb)
    }
}
