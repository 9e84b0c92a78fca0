/*
 * Shows colour swatches built from HSV values, with a default entry at position 0 and ordinary
 * swatches after it. getItemViewType picks the layout, and the ViewHolder init looks up only that
 * layout's views, so bind must use the matching ones. A tap on a swatch moves the highlight in
 * selected_position and passes the swatch colour to ColorPickerClickListener, while the default
 * entry passes a fixed value.
 */
package com.solnetec.icon.changer.custom.iconpack.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.solnetec.icon.changer.custom.iconpack.R

class ColorPickerAdapter(var colorPickerClickListener: ColorPickerClickListener) :
    RecyclerView.Adapter<ColorPickerAdapter.ViewHolder>() {

    /**
     * Only read in this file; while it keeps its initial 0, only the default entry gets the check
     * mark.
     */
    var selectedItem: Int = 0
    /**
     * Index of the highlighted swatch; its initial 0 is the default entry, whose branch ignores
     * it, so no swatch starts highlighted.
     */
    var selected_position: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return if (viewType == 0) {
            ViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.default_bg,
                    parent,
                    false
                ), viewType
            )
        } else {
            ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.color_item, parent, false), viewType
            )
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        if (position == 0) {
            if (selectedItem == position) {
                holder.imgDefault.setBackgroundResource(R.drawable.ic_baseline_check_24)
            }

            holder.imgDefault.setOnClickListener {
                // The default entry reports this fixed value instead of reading from the colour
                // list.
                colorPickerClickListener.onColorPickerClickListener(-1644826)

            }
        } else {

            if (selected_position == position) {
                holder.const.setBackgroundResource(R.drawable.shape_bg)
            } else {
                holder.const.background = null
            }
            // List index equals adapter position, so list entry 0 is never shown, since position 0
            // uses the default layout.
            holder.colorPickerView.setBackgroundColor(getDefaultColors()[position])
            if (selectedItem == position) {
                // Applied after the colour, so on the selected swatch the check drawable replaces
                // the colour.
                holder.colorPickerView.setBackgroundResource(R.drawable.ic_baseline_check_24)
            }

            holder.colorPickerView.setOnClickListener {
                // Notifying the old index before changing it and the new one after rebinds both
                // rows, moving the highlight from one to the other.
                notifyItemChanged(selected_position)
                selected_position = holder.adapterPosition
                notifyItemChanged(selected_position)
                colorPickerClickListener.onColorPickerClickListener(getDefaultColors()[position])

            }
        }
    }

    override fun getItemCount(): Int {
        // The list is rebuilt on each call here and in bind, so the count matches what bind
        // indexes.
        return getDefaultColors().size
    }

    fun onColorClickListener(mClickListener: ColorPickerClickListener) {
        colorPickerClickListener = mClickListener
    }

    interface ColorPickerClickListener {
        fun onColorPickerClickListener(colorCode: Int?)
    }

    class ViewHolder(itemView: View, viewType: Int) : RecyclerView.ViewHolder(itemView) {
        lateinit var colorPickerView: View
        lateinit var imgDefault: ImageView
        lateinit var const: ConstraintLayout

        init {

            // Views of the other type stay uninitialised and throw if read, so getItemViewType and
            // bind must both branch on position 0.
            when (viewType) {
                0 -> {
                    imgDefault = itemView.findViewById(R.id.img_default)
                }
                1 -> {
                    colorPickerView = itemView.findViewById(R.id.color_picker_view)
                    this.const = itemView.findViewById(R.id.color_bg)

                }
            }
        }
    }

    /**
     * Fixed order: 19 full-saturation hues from 0 to 360 in steps of 20, then saturations 0.25,
     * 0.5 and 0.75 per hue, then values 0.5 and 0.75 per hue, then greys from value 0 upward by
     * 0.1.
     */
    private fun getDefaultColors(): ArrayList<Int> {
        val colorPickerColors = ArrayList<Int>()

        // pure hues, then lighter tints, darker shades and a grey ramp
        var hue: Int = 0
        while (hue <= 360) {
            colorPickerColors.add(HSVColor(hue.toFloat(), 1f, 1f))
            hue += 20
        }


        hue = 0
        while (hue <= 360) {
            colorPickerColors.add(HSVColor(hue.toFloat(), .25f, 1f))
            colorPickerColors.add(HSVColor(hue.toFloat(), .5f, 1f))
            colorPickerColors.add(HSVColor(hue.toFloat(), .75f, 1f))
            hue += 20
        }

        hue = 0
        while (hue <= 360) {
            colorPickerColors.add(HSVColor(hue.toFloat(), 1f, .5f))
            colorPickerColors.add(HSVColor(hue.toFloat(), 1f, .75f))
            hue += 20
        }

        var i = 0f
        while (i <= 1) {
            colorPickerColors.add(HSVColor(0f, 0f, i))
            i += .1f
        }


        return colorPickerColors
    }

    /**
     * Alpha is fixed at 255, fully opaque.
     */
    private fun HSVColor(hue: Float, saturation: Float, value: Float): Int {
        return Color.HSVToColor(
            255, floatArrayOf(
                hue,
                saturation,
                value
            )
        )
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            1
        }
    }
}
