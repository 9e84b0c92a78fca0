/*
 * Tests the My Creation tab of MainActivity against icons placed in shared storage and registered
 * in the media store. saveIcon creates the files, myCreation opens the tab and waits for its list,
 * and menu drives a row's popup menu, which lives in a window of its own. The tests check which
 * files are listed and a row's name and thumbnail. They also check deleting behind a confirm
 * dialog, and sharing through a content URI.
 */
package com.solnetec.icon.changer.custom.iconpack

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MyCreationTest {

    @Before
    fun setUp() {
        AppHost.boot()
        AppHost.installApp("com.example.notes", "Notes")
    }

    /** A PNG of [colour] at [file], put in the media store as Generator does. */
    private fun saveIcon(file: File, colour: Int) {
        // mkdirs creates the folder on first use; without it outputStream would fail because the
        // parent folder does not exist.
        file.parentFile!!.mkdirs()
        // The image is a single solid colour, so any pixel of the file, or of a thumbnail made
        // from it, can be compared with [colour].
        val icon = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
        file.outputStream().use { icon.compress(Bitmap.CompressFormat.PNG, 100, it) }
        AppHost.context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.Images.Media.DATA, file.absolutePath) })
    }

    private fun myCreation(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.waitFor { main.supportFragmentManager.findFragmentById(R.id.container) != null }
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.myCreation
        // The ?. covers the moment before the My Creation fragment's view exists.
        AppHost.waitFor { main.findViewById<RecyclerView>(R.id.rv_icons)?.adapter != null }
        return main
    }

    /** Taps the row menu of [row], then the popup item titled [title]. */
    @Suppress("UNCHECKED_CAST")
    private fun menu(row: View, title: String) {
        row.findViewById<View>(R.id.menuImg).performClick()
        AppHost.idle()
        // The popup sits in a window of its own, outside the activity's views. The root views of
        // all windows are therefore read from the private mViews field of WindowManagerGlobal, and
        // the last one, the most recently added window, is taken as the popup.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val windows = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<View>
        // single() fails unless the popup holds exactly one ListView, and the next line fails
        // unless exactly one item has the title.
        val list = AppHost.views(windows.last()).filterIsInstance<ListView>().single()
        val item = (0 until list.adapter.count).single { list.adapter.getItem(it).toString() == title }
        // performItemClick passes the item view, position and id as a tap would, so the popup's
        // item listener runs.
        list.performItemClick(list.getChildAt(item), item, list.adapter.getItemId(item))
        AppHost.idle()
    }

    @Test
    fun listsSavedIconsWithNameAndThumbnailThenDeletesAfterConfirm() {
        val pictures = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "IconChanger")
        val icon = File(pictures, "1700000000000.png")
        saveIcon(icon, Color.rgb(30, 140, 90))
        // This second file lies outside the Pictures/IconChanger folder and must not be listed,
        // which the child count of 1 below checks.
        saveIcon(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "photo.png"), Color.RED)

        val main = myCreation()
        val rows = main.findViewById<RecyclerView>(R.id.rv_icons)
        AppHost.waitFor { rows.childCount == 1 }
        assertEquals(1, rows.adapter!!.itemCount)
        // tv_img is hidden while the list has rows and shown again once it is empty.
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.tv_img).visibility)
        val row = rows.getChildAt(0)
        assertEquals(icon.name, row.findViewById<TextView>(R.id.thumb_name).text.toString())
        val thumbnail = (row.findViewById<android.widget.ImageView>(R.id.img_thumb).drawable as BitmapDrawable).bitmap
        // The centre pixel shows that the thumbnail is drawn from this file and not from the red
        // one.
        assertEquals(Color.rgb(30, 140, 90), thumbnail.getPixel(thumbnail.width / 2, thumbnail.height / 2))

        menu(row, "Delete")
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(confirm.findViewById<TextView>(R.id.textDesc).text.contains(icon.absolutePath))
        // Negative dismisses the dialog without deleting, so the file is still there and the menu
        // can be opened again.
        confirm.findViewById<View>(R.id.btnNegative).performClick()
        assertTrue(icon.exists())
        menu(row, "Delete")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive).performClick()
        AppHost.idle()
        assertFalse(icon.exists())
        assertEquals(0, rows.adapter!!.itemCount)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tv_img).visibility)
    }

    @Test
    fun sharesTheIconThroughAChooserWithAFileProviderUri() {
        val icon = File(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "IconChanger"), "1700000000001.png")
        saveIcon(icon, Color.BLUE)
        val main = myCreation()
        val rows = main.findViewById<RecyclerView>(R.id.rv_icons)
        AppHost.waitFor { rows.childCount == 1 }

        menu(rows.getChildAt(0), "Share")
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue("a PNG shared as ${send.type}", send.type!!.startsWith("image/"))
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // Other apps receive a content URI under the app's FileProvider authority, not a file
        // path.
        assertEquals("content", uri.scheme)
        assertEquals(main.getString(R.string.file_provider_authority), uri.authority)
        // Reading through the content resolver checks that the URI resolves to exactly the bytes
        // of the saved PNG.
        val shared = main.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        assertTrue(shared.contentEquals(icon.readBytes()))
    }
}
