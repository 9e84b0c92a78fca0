package com.solnetec.icon.changer.custom.iconpack.info

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException

object BitmapUtils {

    /**
     * Decodes an asset image scaled to width x height; null when there is no context or asset.
     */
    fun getBitmapFromAssets(context: Context?, fileName: String, width: Int, height: Int): Bitmap? {
        val assets = context?.assets ?: return null
        return try {
            assets.open(fileName).use {
                Bitmap.createScaledBitmap(BitmapFactory.decodeStream(it), width, height, true)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
