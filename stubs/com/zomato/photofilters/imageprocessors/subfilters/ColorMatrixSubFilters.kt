// Stand-in for the photofilters library's sub filters (brightness, contrast, saturation, colour
// overlay): each is a ColorMatrix drawn through a Canvas into a new mutable ARGB_8888 bitmap.
package com.zomato.photofilters.imageprocessors.subfilters

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import com.zomato.photofilters.imageprocessors.SubFilter

open class ColorMatrixSubFilter(private val matrix: ColorMatrix) : SubFilter {
    override fun process(inputImage: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(inputImage.width, inputImage.height, Bitmap.Config.ARGB_8888)
        Canvas(output).drawBitmap(inputImage, 0f, 0f, Paint().apply { colorFilter = ColorMatrixColorFilter(matrix) })
        return output
    }
}

/** Adds [brightness] (-255..255) to each colour channel. */
class BrightnessSubFilter(brightness: Int) : ColorMatrixSubFilter(ColorMatrix(channels(1f, 1f, 1f, brightness.toFloat())))

/** Scales each channel away from mid grey by [contrast] (1 = unchanged). */
class ContrastSubFilter(contrast: Float) : ColorMatrixSubFilter(ColorMatrix(channels(contrast, contrast, contrast, 128f * (1 - contrast))))

/** Sets the colour saturation (0 = grey, 1 = unchanged). */
class SaturationSubFilter(level: Float) : ColorMatrixSubFilter(ColorMatrix().apply { setSaturation(level) })

/** Adds [depth] times the given channel weights (0..1) to each colour channel. */
class ColorOverlaySubFilter(depth: Int, red: Float, green: Float, blue: Float) :
    ColorMatrixSubFilter(ColorMatrix(floatArrayOf(
        1f, 0f, 0f, 0f, depth * red,
        0f, 1f, 0f, 0f, depth * green,
        0f, 0f, 1f, 0f, depth * blue,
        0f, 0f, 0f, 1f, 0f)))

private fun channels(r: Float, g: Float, b: Float, offset: Float) = floatArrayOf(
    r, 0f, 0f, 0f, offset,
    0f, g, 0f, 0f, offset,
    0f, 0f, b, 0f, offset,
    0f, 0f, 0f, 1f, 0f)
