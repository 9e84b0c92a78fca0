/*
 * Lists shape bitmaps for picking, with position 0 always a separate default entry that has its
 * own layout and reports null to the ShapeListener when tapped. getItemViewType maps position 0 to
 * view type 0 and every other position to type 1, and ViewHolder looks up only the views of that
 * layout. The other rows show the bitmap at their position tinted with purple_500 and highlight
 * the row at selected_position. Tapping one of them moves the highlight and passes its bitmap to
 * the listener. Because the default entry takes position 0, shapeList[0] is never drawn.
 */
package com.solnetec.icon.changer.custom.iconpack.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solnetec.icon.changer.custom.iconpack.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectShapeAdapter(private val shapeList: ArrayList<Bitmap>, var   shapeListener:ShapeListener) :
    RecyclerView.Adapter<SelectShapeAdapter.ViewHolder>()  {
    /**
     * Taken from the parent in onCreateViewHolder, which RecyclerView calls before any bind, so
     * onBindViewHolder can use it for colors and Glide.
     */
    private lateinit var context: Context
    /**
     * Starts at 0, the default entry, which never shows a highlight, so no shape row is
     * highlighted until one is tapped.
     */
    public var selected_position = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        this.context = parent.context
        var vh: ViewHolder
        if (viewType == 0) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.default_bg, parent, false)
            vh = ViewHolder(v, viewType)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.shape_item, parent, false)
            vh = ViewHolder(v, viewType)

        }
        return vh
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == 0) {
            holder.imgDefault.setOnClickListener {
                shapeListener.onShapeClickListener(null)
            }

        } else {
            // The background is set or cleared on every bind because rows are recycled, and a
            // reused row could otherwise keep an old highlight.
            if (selected_position == position) holder.const.setBackgroundResource(R.drawable.shape_bg) else holder.const.background =
                null

            holder.img_shape.setColorFilter(context.resources.getColor(R.color.purple_500))
            Glide.with(context).also {
                CoroutineScope(Dispatchers.Main).launch {
                    it
                        .load(shapeList[position])
                        .apply(
                            RequestOptions()
                                .placeholder(R.drawable.ic_img_loader)
                                .error(
                                    R.drawable.ic_img_loader
                                )
                        )
                        .into(holder.img_shape)
                }
            }
            holder.img_shape.setOnClickListener {
                // Notifying the old position before the change and the new one after it rebinds
                // both rows, so only the tapped row gets shape_bg.
                notifyItemChanged(selected_position)
                selected_position = holder.adapterPosition
                notifyItemChanged(selected_position)
                shapeListener.onShapeClickListener(shapeList[position])
            }
        }

    }

    override fun getItemCount(): Int {
        return shapeList.size
    }

    /**
     * Only the fields for the given view type are assigned, so reading another one, such as
     * img_shape on a type 0 holder, throws UninitializedPropertyAccessException.
     */
    class ViewHolder(itemView: View, viewType: Int) : RecyclerView.ViewHolder(itemView) {
        lateinit var imgDefault: ImageView
        lateinit var img_shape: ImageView
        lateinit var const: ConstraintLayout

        init {

            when (viewType) {
                0 -> {
                    imgDefault = itemView.findViewById(R.id.img_default)
                }
                1 -> {
                    img_shape = itemView.findViewById(R.id.img_shape)
                    const = itemView.findViewById(R.id.shape_bg)
                }
            }
        }
    }

    fun onShapeClickListener(mShapeListener: ShapeListener) {
        shapeListener = mShapeListener
    }

    interface ShapeListener {
        fun onShapeClickListener(bitmap: Bitmap?)
    }

    // Position 0 is the "no shape" item, all others are shapes
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }
}
