/*
 * Lists theme bitmaps in a RecyclerView. Position 0 is a default tile, and each later position
 * shows themeList at the same index, so themeList[0] is never drawn. The view type picks the
 * layout, and ViewHolder finds only that layout's views. Clicks go to ThemeListener: the default
 * tile reports null, while a themed tile moves the highlight and then reports its bitmap.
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

import java.util.ArrayList

class ThemeAdapter(private val themeList: ArrayList<Bitmap>, var themeListener: ThemeListener) :
    RecyclerView.Adapter<ThemeAdapter.ViewHolder>() {
    /**
     * Adapter position of the highlighted tile. It starts at 0, the default tile, which never gets
     * a highlight, so no themed tile is highlighted until one is clicked.
     */
    var selected_position: Int = 0
    /**
     * Taken from the parent in onCreateViewHolder, which runs before any holder is bound, so Glide
     * can use it in onBindViewHolder.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return if (viewType == 0) {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.default_bg, parent, false)
            ViewHolder(view, viewType)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.theme_item, parent, false)
            ViewHolder(view, viewType)
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == 0) {
            holder.imgDefault.setOnClickListener {
                themeListener.onThemeClick(null)
            }
        } else {
            // The background is set or cleared on every bind because a recycled holder still
            // carries the previous row's highlight.
            if (selected_position == position) {
                holder.const.setBackgroundResource(R.drawable.shape_bg)
            } else {
                holder.const.background = null
            }
            Glide.with(context).load(themeList[position])
                .apply(
                    RequestOptions().placeholder(R.drawable.ic_img_loader)
                        .error(R.drawable.ic_img_loader)
                )
                .into(holder.img_theme)
            holder.img_theme.setOnClickListener {
                // Rebinding the old row clears its highlight and rebinding the new row draws it;
                // moving from 3 to 5 refreshes both rows 3 and 5.
                notifyItemChanged(selected_position)
                selected_position = holder.adapterPosition
                notifyItemChanged(selected_position)
                themeListener.onThemeClick(themeList[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return themeList.size
    }

    fun onThemeClickListener(mThemeListener: ThemeListener) {
        themeListener = mThemeListener
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1

    }

    /**
     * Only the fields for its own view type are assigned, so reading the others throws
     * UninitializedPropertyAccessException.
     */
    class ViewHolder(itemView: View, viewType: Int) :
        RecyclerView.ViewHolder(itemView) {
        lateinit var img_theme: ImageView
        lateinit var imgDefault: ImageView
        lateinit var const: ConstraintLayout

        init {
            when (viewType) {
                0 -> imgDefault = itemView.findViewById(R.id.img_default)
                1 -> {
                    img_theme = itemView.findViewById(R.id.img_theme)
                    const = itemView.findViewById(R.id.theme_bg)
                }
            }
        }
    }

    interface ThemeListener {
        fun onThemeClick(bitmap: Bitmap?)
    }

}
