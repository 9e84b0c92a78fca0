/*
 * Shows a strip of logo bitmaps where adapter position 0 is a fixed "default" cell with its own
 * layout. Every later position loads logoList[position] through Glide. getItemViewType sends
 * position 0 to the default_bg layout and every other position to logo_item, and ViewHolder sets
 * up only the views of that layout. selected_position decides which logo row gets the shape_bg
 * highlight. Each tap reports to LogoListener: null for the default cell, or the tapped bitmap.
 */
package com.solnetec.icon.changer.custom.iconpack.adapter

import android.annotation.SuppressLint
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

class LogoAdapter(
    private val logoList: ArrayList<Bitmap>,
    private val logoListener: LogoListener
) : RecyclerView.Adapter<LogoAdapter.ViewHolder>() {
    /**
     * This starts at 0, the default cell, which never gets a highlight, so no logo row is
     * highlighted at first.
     */
    private var selected_position = 0
    /**
     * This is set in onCreateViewHolder and read by Glide in onBindViewHolder. It is ready because
     * a holder is created before it is bound.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val holder: ViewHolder
        if (viewType == 0) {

            val view = LayoutInflater.from(parent.context).inflate(R.layout.default_bg, parent, false)
            holder = ViewHolder(view, viewType)

        } else {

            val view = LayoutInflater.from(parent.context).inflate(R.layout.logo_item, parent, false)
            holder = ViewHolder(view, viewType)

        }

        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {

        // Logo index 0 is never shown as a bitmap, because its slot is the default cell. For
        // example, four bitmaps give one default cell plus logo rows at positions 1 to 3.
        if (position == 0) {
            holder.imgDefault.setOnClickListener {
                // A null bitmap tells the listener that the default was picked. The highlight is
                // left as it was.
                logoListener.onLogoClick(null)
            }
        } else {

            // Rebinding must clear the background when this row is not selected, because recycled
            // holders may still carry a highlight from an earlier row.
            if (selected_position == position) {
                holder.logoBg.setBackgroundResource(R.drawable.shape_bg)
            } else {
                holder.logoBg.background = null
            }

            Glide.with(context).load(logoList[position]).apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_img_loader)
                    .error(R.drawable.ic_img_loader)
            )
                .into(holder.img_logo)



            holder.img_logo.setOnClickListener {
                // The old row is notified before selected_position changes, so it rebinds without
                // a highlight. For example, with 2 selected and 3 tapped, row 2 rebinds plain and
                // then row 3 rebinds with shape_bg.
                notifyItemChanged(selected_position)
                // adapterPosition gives the holder's position at tap time, while the bitmap on the
                // next line uses the position captured when the row was bound.
                selected_position = holder.adapterPosition
                notifyItemChanged(selected_position)
                logoListener.onLogoClick(logoList[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return logoList.size
    }



    override fun getItemViewType(position: Int): Int {
        // Type 0 picks the default_bg layout and type 1 the logo_item layout. This must match the
        // ViewHolder init branches.
        return if (position == 0) 0 else 1
    }

    /**
     * Fields are set per view type: type 0 sets only imgDefault, type 1 only img_logo and logoBg.
     * Reading the others throws UninitializedPropertyAccessException.
     */
    class ViewHolder(itemView: View, viewType: Int): RecyclerView.ViewHolder(itemView){
        lateinit var img_logo: ImageView
        lateinit var logoBg: ConstraintLayout
        lateinit var imgDefault: ImageView

        init {
            when (viewType) {
                0 -> {
                    imgDefault = itemView.findViewById(R.id.img_default)

                }
                1 -> {
                    img_logo = itemView.findViewById(R.id.img_logo)
                    logoBg = itemView.findViewById(R.id.logo_bg)
                }
            }
        }

    }

    fun onLogoClickListener(mLogoListener: LogoListener) {

    }

    /**
     * The bitmap is null when the default cell is tapped.
     */
    interface LogoListener {
        fun onLogoClick(bitmap: Bitmap?)
    }


}
