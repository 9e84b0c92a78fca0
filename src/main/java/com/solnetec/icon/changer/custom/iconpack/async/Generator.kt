/*
 * Turns a drawn layout into a 512x512 PNG in the public Pictures folder and registers it with
 * MediaStore. It also remembers the file name so lastImage can rebuild the path. generateImage
 * snapshots the view, and saveImage picks the name and writes through saveImageToStream.
 * createShortcut pins a launcher shortcut with a bitmap icon for the app at position in
 * MainActivity.apps.
 */
package com.solnetec.icon.changer.custom.iconpack.async

import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.RelativeLayout

import com.solnetec.icon.changer.custom.iconpack.MainActivity
import com.solnetec.icon.changer.custom.iconpack.R

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random

class Generator(private val mContext: Context, val position: Int) {
    private var lastImageSavedName: String? = null
    /**
     * Rebuilds Pictures/IconChanger/<name> from the name saveImage stored last; before any save,
     * the name part reads "null".
     */
    val lastImage: String
        get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path + "/IconChanger/" + lastImageSavedName

    /**
     * Builds names like Icon_<month>_<day>_<year>_<hour>_<minute>_<second>_<n>.png, where n runs
     * from 0 to 999999999, so two calls in the same second rarely collide.
     */
    fun generateFileName(): String {
        val r = Random()
        val sdf = SimpleDateFormat("MM_dd_yyyy_HH_mm_ss")
        val strDate = sdf.format(Date())
        return "Icon_" + strDate + "_" + r.nextInt(1000000000) + ".png"
    }


    fun generateImage(layout: RelativeLayout, name: String?): Boolean {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path + "/" + mContext.getString(R.string.app_name) + "/")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // The drawing cache is only available while enabled, so it is switched on before the
        // snapshot is taken.
        layout.isDrawingCacheEnabled = true
        val source = Bitmap.createBitmap(layout.drawingCache)
        // Scaling ignores the aspect ratio and applies no filtering, so a layout of any size
        // becomes exactly 512 by 512.
        val target = Bitmap.createScaledBitmap(source, 512, 512, false)
        val canvas = Canvas(target)
        canvas.drawBitmap(target, 0f, 0f, null)
        layout.isDrawingCacheEnabled = false
        saveImage(target, "IconChanger", name)
        // Returns true whenever no exception escapes, because a failed write inside
        // saveImageToStream is only logged.
        return true
    }

    private fun saveImage(finalBitmap: Bitmap, dirName: String, name: String?) {
        val root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()

        // Files land in Pictures/IconChanger under the given name, or "<millis>.png" without one.
        val myDir = File("$root/$dirName")
        myDir.mkdirs()
        val fname = name ?: "${System.currentTimeMillis()}.png"
        lastImageSavedName = fname
        val file = File(myDir, fname)
        saveImageToStream(finalBitmap, FileOutputStream(file))

        // Inserting the absolute path as DATA lets the media store index the file, so galleries
        // can list it.
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DATA, file.absolutePath)
        mContext.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

    private fun contentValues(): ContentValues {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        // DATE_ADDED is stored in seconds while DATE_TAKEN is stored in milliseconds, as
        // MediaStore defines these columns.
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        }
        return values
    }

    private fun saveImageToStream(bitmap: Bitmap, outputStream: OutputStream?) {
        if (outputStream != null) {
            try {
                // use closes the stream even when compress throws. PNG is lossless, so the quality
                // value 100 has no effect.
                outputStream.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    private fun createShortcut(created_Bitmap: Bitmap?) {
        // Before Android O, the legacy INSTALL_SHORTCUT broadcast goes to the launcher with
        // duplicate set to false. Later versions use a ShortcutManager pin request instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val launchIntent = mContext.packageManager.getLaunchIntentForPackage(MainActivity.apps[position].packageName)!!
            launchIntent.action = Intent.ACTION_MAIN
            launchIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "new")
            val installer = Intent()
            installer.putExtra(Intent.EXTRA_SHORTCUT_NAME, "new")
            installer.putExtra(Intent.EXTRA_SHORTCUT_ICON, created_Bitmap)
            installer.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent)
            installer.action = "com.android.launcher.action.INSTALL_SHORTCUT"
            installer.putExtra("duplicate", false)
            mContext.sendBroadcast(installer)
        } else {
            val shortcutManager = mContext.getSystemService(ShortcutManager::class.java)
            if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported) {
                val launchIntent = mContext.packageManager.getLaunchIntentForPackage(MainActivity.apps[position].packageName)
                val componentName = launchIntent!!.component
                val className = componentName!!.className
                val newLaunchIntent = Intent()
                // An explicit intent to the package's launch activity class makes the shortcut
                // open that app directly.
                newLaunchIntent.setClassName(MainActivity.apps[position].packageName, className)
                newLaunchIntent.action = Intent.ACTION_MAIN
                val newLabel = "name"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    // The id is the count of this app's pinned shortcuts, so with two already
                    // pinned the new one gets id "2".
                    val shortcutId = shortcutManager.pinnedShortcuts.size.toString()
                    val shortcutInfo : ShortcutInfo = ShortcutInfo.Builder(mContext, shortcutId)
                        .setShortLabel(newLabel)
                        .setLongLabel(newLabel)
                        .setIcon(Icon.createWithBitmap(created_Bitmap))
                        .setIntent(newLaunchIntent)
                        .build()

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // The PendingIntent wraps createShortcutResultIntent, so the system can
                        // broadcast it once the pin succeeds.
                        shortcutManager.requestPinShortcut(shortcutInfo, PendingIntent.getBroadcast(mContext, 0, shortcutManager.createShortcutResultIntent(shortcutInfo), PendingIntent.FLAG_IMMUTABLE).intentSender)
                    }
                }
            }
        }
    }


}
