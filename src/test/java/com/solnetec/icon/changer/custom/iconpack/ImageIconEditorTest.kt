/*
 * Follows a gallery photo from MainActivity's Gallery tab to a saved icon. Tapping an app first
 * asks for storage permission, then opens the image picker. The picked image's path, or the path
 * of a copy read through its URI, is handed to ImageIconEditorActivity. The editor must then crop
 * the photo square, mask it with a shape, multiply it by a colour and offer Normal plus one
 * thumbnail per filter. A tapped filter must apply to the unfiltered image, and saving must go
 * through the rename dialog to a PNG with transparent corners.
 */
package com.solnetec.icon.changer.custom.iconpack

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zomato.photofilters.FilterPack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class ImageIconEditorTest {

    /**
     * The colour of the photo's middle square; masked pixels must show it, or a tint of it.
     */
    private val inside = Color.rgb(200, 100, 50)

    @Before
    fun setUp() {
        AppHost.boot()
        AppHost.installApp("com.example.notes", "Notes")
        AppHost.installApp("com.example.camera", "Camera")
    }

    /** A 300x200 photo: a 200x200 square of [inside] between two red bands, written and put in the media store. */
    private fun photo(): Pair<File, android.net.Uri> {
        val picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)
        // Red everywhere first; the clip then limits the second fill to x 50..250, which leaves
        // the square centred between two red bands 50 pixels wide.
        Canvas(picture).apply { drawColor(Color.RED); clipRect(50, 0, 250, 200); drawColor(inside) }
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "photo.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Only DATA is set, so the media-store row carries the file's path.
        val values = ContentValues().apply { put(MediaStore.Images.Media.DATA, file.path) }
        return file to AppHost.context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
    }

    private fun shape(index: Int): Bitmap = AppHost.context.assets.let { assets ->
        assets.open("shape/" + assets.list("shape")!![index]).use { BitmapFactory.decodeStream(it) }
    }

    private fun holder(rows: RecyclerView, position: Int): View {
        AppHost.waitFor { rows.findViewHolderForAdapterPosition(position) != null }
        return rows.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun shown(editor: Activity): Bitmap =
        (editor.findViewById<ImageView>(R.id.iie_image).drawable as BitmapDrawable).bitmap

    /**
     * Compares all four bytes of two ARGB colours, at shifts 0, 8, 16 and 24, each within 2, to
     * allow for rounding in scaling and filtering; e.g. 0xFFC86432 matches 0xFFC96531.
     */
    private fun near(expected: Int, actual: Int) =
        (0..24 step 8).all { abs((expected ushr it and 255) - (actual ushr it and 255)) <= 2 }

    /** [image] is transparent where [mask] is, and [colour] where it is opaque. */
    private fun assertMasked(mask: Bitmap, image: Bitmap, colour: Int) {
        assertEquals(512, image.width)
        assertEquals(512, image.height)
        var opaque = 0
        // Samples every 8th pixel; mask pixels with partial alpha on the shape's edge are not
        // checked.
        for (x in 0 until 512 step 8) for (y in 0 until 512 step 8) when (mask.getPixel(x, y) ushr 24) {
            0 -> assertEquals(0, image.getPixel(x, y) ushr 24)
            255 -> { assertTrue("($x,$y) ${Integer.toHexString(image.getPixel(x, y))}", near(colour, image.getPixel(x, y))); opaque++ }
        }
        assertTrue(opaque > 100)
    }

    @Test
    fun galleryTabPicksAPhotoThatIsMaskedTintedFilteredAndSaved() {
        val (file, uri) = photo()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.waitFor { main.supportFragmentManager.findFragmentById(R.id.container) != null }
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.gallery
        AppHost.idle()
        val index = MainActivity.apps.indexOfFirst { it.packageName == "com.example.camera" }
        holder(main.findViewById(R.id.rv_package), index).findViewById<View>(R.id.appIcon).performClick()

        // storage permissions first: the picker opens only once they are granted
        val request = shadowOf(main).nextStartedActivityForResult
        // With no permission granted, the tap starts the platform's permission request instead of
        // the picker.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.intent.action)
        val asked = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        assertTrue(Manifest.permission.READ_EXTERNAL_STORAGE in asked)
        // Cleared so that the next started activity read below is the one the grant leads to.
        shadowOf(main).clearNextStartedActivities()
        shadowOf(AppHost.context).grantPermissions(*asked)
        // Delivering the granted result makes the app open the picker it held back.
        main.onRequestPermissionsResult(request.requestCode, asked, IntArray(asked.size) { PackageManager.PERMISSION_GRANTED })
        val cancelled = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, cancelled.action)
        assertEquals("image/*", cancelled.type)
        // A cancelled pick starts nothing further.
        shadowOf(main).receiveResult(cancelled, Activity.RESULT_CANCELED, null)
        assertNull(shadowOf(main).peekNextStartedActivity())
        // granted now: a tap opens the picker at once
        holder(main.findViewById(R.id.rv_package), index).findViewById<View>(R.id.appIcon).performClick()
        val pick = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pick.action)
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(uri))
        val open = shadowOf(main).nextStartedActivity
        assertEquals(ImageIconEditorActivity::class.java.name, open.component!!.className)
        // When the media store has a path for the image, the editor is given that path directly.
        assertEquals(file.path, open.getStringExtra("ImageIcon"))
        // a picked image with no path in the media store, as a cloud app serves one, is read through its URI
        val cloud = AppHost.context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.Images.Media.DISPLAY_NAME, "cloud.png") })!!
        // This row has no DATA path, so its bytes are served through the content resolver from the
        // photo file.
        shadowOf(AppHost.context.contentResolver).registerInputStream(cloud, file.inputStream())
        holder(main.findViewById(R.id.rv_package), index).findViewById<View>(R.id.appIcon).performClick()
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivity, Activity.RESULT_OK, Intent().setData(cloud))
        val copy = shadowOf(main).nextStartedActivity.getStringExtra("ImageIcon")
        // For that image the editor gets the path of a copy whose pixels equal the original photo.
        assertTrue(BitmapFactory.decodeFile(copy).sameAs(BitmapFactory.decodeFile(file.path)))

        // at start: the photo cropped square (no red band) and masked by shape 11
        val editor = AppHost.start<ImageIconEditorActivity>(open)
        // Waits until the 512-pixel result is shown, which can take several looper runs.
        AppHost.waitFor { (editor.findViewById<ImageView>(R.id.iie_image).drawable as? BitmapDrawable)?.bitmap?.width == 512 }
        // Shape 11 is the mask at start. Every opaque sample must be the inside colour, so the red
        // bands were cropped away before the square was scaled to 512.
        assertMasked(shape(11), shown(editor), inside)
        holder(editor.findViewById(R.id.iid_rv_shapes), 5).findViewById<View>(R.id.img_shape).performClick()
        assertMasked(shape(5), shown(editor), inside)

        // a colour multiplies the image's channels (LightingColorFilter)
        val swatch = holder(editor.findViewById(R.id.iid_rv_color), 3).findViewById<View>(R.id.color_picker_view)
        val colour = (swatch.background as ColorDrawable).color
        swatch.performClick()
        // LightingColorFilter multiplies each channel by the tint over 255; e.g. a red of 200 with
        // a tint red of 128 gives 200 * 128 / 255 = 100.
        val tinted = Color.rgb(200 * Color.red(colour) / 255, 100 * Color.green(colour) / 255, 50 * Color.blue(colour) / 255)
        assertMasked(shape(5), shown(editor), tinted)

        // the filter strip: asset 1.webp as Normal, then one thumbnail per filter; a tap applies that filter
        val strip = editor.findViewById<RecyclerView>(R.id.recycler_view)
        val filters = FilterPack.getFilterPack(editor)
        // The strip fills later; it is complete once it holds Normal plus one entry per filter in
        // the pack.
        AppHost.waitFor { strip.adapter!!.itemCount == filters.size + 1 }
        // Thumbnails are made from asset 1.webp scaled to 100x100.
        val normal = editor.assets.open("1.webp").use { Bitmap.createScaledBitmap(BitmapFactory.decodeStream(it), 100, 100, true) }
        val base = shown(editor)
        for (position in 0..filters.size) {
            strip.scrollToPosition(position)
            val row = holder(strip, position)
            // Position 0 gives index -1, so getOrNull returns null, which stands for Normal.
            val filter = filters.getOrNull(position - 1)
            assertEquals(filter?.name ?: "Normal", row.findViewById<TextView>(R.id.filter_name).text.toString())
            val thumbnail = (row.findViewById<ImageView>(R.id.thumbnail).drawable as BitmapDrawable).bitmap
            assertTrue(thumbnail.sameAs(filter?.processFilter(normal) ?: normal))
            row.findViewById<View>(R.id.thumbnail).performClick()
            AppHost.idle()
            // Each filter is checked against the unfiltered image kept in base, not the previous
            // result, so filters do not stack; Normal brings base back.
            assertTrue(shown(editor).sameAs(filter?.processFilter(base.copy(Bitmap.Config.ARGB_8888, true)) ?: base))
        }

        editor.findViewById<View>(R.id.iie_save).performClick()
        AppHost.rename("Camera", "Snap")
        val png = AppHost.savedIcon()
        // The saved icon keeps the shape mask, so its corner is transparent.
        assertEquals(0, png.getPixel(0, 0) ushr 24)
        AppHost.proceedToPreview("com.example.camera", "Snap")
    }
}
