/*
 * Drives the icon editor as a user would. Each test boots a fresh host with two apps, opens
 * MainActivity, switches to the App tab and taps an app. It then starts the IconEditorActivity
 * that MainActivity asked for. The tests check that the shape, logo and theme lists are filled
 * from their asset folders and that the tabs switch panels. They also check the scale bars, the
 * logo and text colours, and that a theme is clipped to a chosen shape. Finally, saving must go
 * through the rename dialog to a PNG in the media store and then to the preview.
 */
package com.solnetec.icon.changer.custom.iconpack

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IconEditorTest {

    @Before
    fun setUp() {
        AppHost.boot()
        AppHost.installApp("com.example.notes", "Notes")
        AppHost.installApp("com.example.camera", "Camera")
    }

    /** MainActivity's App tab, a tap on the app [packageName]: the editor it starts. */
    private fun openEditor(packageName: String): IconEditorActivity {
        // setup takes MainActivity to resumed, but its first fragment can appear only after more
        // looper runs, hence the wait before switching tabs.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.waitFor { main.supportFragmentManager.findFragmentById(R.id.container) != null }
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.createIcon
        AppHost.idle()
        // The adapter position is looked up by package name in MainActivity.apps rather than
        // assumed from the order of installation.
        val index = MainActivity.apps.indexOfFirst { it.packageName == packageName }
        val grid = main.findViewById<RecyclerView>(R.id.rv_package)
        // Rows are bound only after layout passes on the looper, so the wait lasts until this
        // row's holder exists.
        AppHost.waitFor { grid.findViewHolderForAdapterPosition(index) != null }
        grid.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.appIcon).performClick()
        val intent = shadowOf(main).nextStartedActivity
        // The editor is told the app's index in MainActivity.apps under the extra "position".
        assertEquals(index, intent.getIntExtra("position", -1))
        val editor = AppHost.start<IconEditorActivity>(intent)
        // The editor is returned only once both the shape and the theme lists have adapters, which
        // are set after their loading finishes.
        AppHost.waitFor { listOf(R.id.rv_shape, R.id.rv_theme).all { editor.findViewById<RecyclerView>(it).adapter != null } }
        return editor
    }

    /** Taps row [position] of the list [list], on its view [target]. */
    private fun tap(activity: IconEditorActivity, list: Int, position: Int, target: Int) {
        val rows = activity.findViewById<RecyclerView>(list)
        AppHost.waitFor { rows.findViewHolderForAdapterPosition(position) != null }
        rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(target).performClick()
        AppHost.idle()
    }

    /** Taps colour [position] of the list [list] and gives its colour. */
    private fun tapColour(activity: IconEditorActivity, list: Int, position: Int): Int {
        val rows = activity.findViewById<RecyclerView>(list)
        AppHost.waitFor { rows.findViewHolderForAdapterPosition(position) != null }
        val swatch = rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.color_picker_view)
        // The colour is read from the swatch's background before the tap, so it can be compared
        // with what the tap applies.
        val colour = (swatch.background as ColorDrawable).color
        swatch.performClick()
        AppHost.idle()
        return colour
    }

    /**
     * Decodes the file at [index] of the asset folder's listing; comparisons with it depend on the
     * editor using the same order as assets.list.
     */
    private fun asset(folder: String, index: Int): Bitmap =
        AppHost.context.assets.open("$folder/" + AppHost.context.assets.list(folder)!![index]).use { BitmapFactory.decodeStream(it) }

    /**
     * Draws the view at its laid-out size, so colour filters applied while drawing show up in the
     * pixels.
     */
    private fun picture(view: View): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    @Test
    fun appTabEditorSavesTheIconAsPngInTheMediaStoreThenOpensPreview() {
        val editor = openEditor("com.example.camera")
        // IconEditorActivity.position holds the index the editor was started with, which must
        // point at the tapped app.
        val app = MainActivity.apps[IconEditorActivity.position]
        assertEquals("com.example.camera", app.packageName)
        for ((folder, list) in listOf("shape" to editor.iconListShape, "logo" to editor.logoList, "Theme" to editor.themeList)) {
            // Each editor list holds one entry per file in its asset folder; the folder name
            // serves as the assertion message.
            assertEquals(folder, AppHost.context.assets.list(folder)!!.size, list.size)
        }
        assertEquals(editor.iconListShape.size, editor.findViewById<RecyclerView>(R.id.rv_shape).adapter!!.itemCount)
        for (colours in listOf(R.id.rv_patternColor, R.id.rv_text_color)) {
            assertTrue(editor.findViewById<RecyclerView>(colours).adapter!!.itemCount > 1)
        }
        // Shape 1 is chosen so that the saved PNG can be compared with that asset below.
        tap(editor, R.id.rv_shape, 1, R.id.img_shape)

        // Storage permissions are granted before the click, so saving goes straight on to the
        // rename dialog.
        shadowOf(AppHost.context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        editor.findViewById<View>(R.id.img_save).performClick()
        AppHost.rename("Camera", "My Camera")
        val png = AppHost.savedIcon()
        // the chosen shape is drawn: its colour inside it, transparent outside
        val shape = asset("shape", 1)
        // The shape asset and the saved PNG are both 512 pixels wide, so the same coordinates
        // compare the same spot; (80, 256) lies inside shape 1.
        assertEquals(shape.getPixel(80, 256), png.getPixel(80, 256))
        // ushr 24 keeps the alpha byte of the ARGB pixel.
        assertEquals(0, png.getPixel(0, 0) ushr 24)
        AppHost.proceedToPreview("com.example.camera", "My Camera")
        // Proceeding to the preview also finishes the editor.
        assertTrue(editor.isFinishing)
    }

    @Test
    fun tabsShowOnePanelBarsScaleAndColoursGoToTextOrLogo() {
        val editor = openEditor("com.example.notes")
        val panels = listOf(R.id.l_style, R.id.l_pattern, R.id.linear_theme).map { editor.findViewById<View>(it) }
        // After each click, exactly one panel must be visible; the indices of the visible panels
        // are compared with the expected one, e.g. btn_theme gives [2].
        for ((button, panel) in listOf(R.id.btn_pattern to 1, R.id.btn_theme to 2, R.id.btn_shape to 0)) {
            editor.findViewById<View>(button).performClick()
            assertEquals(listOf(panel), panels.indices.filter { panels[it].visibility == View.VISIBLE })
        }

        val layers = listOf(R.id.bg_edit_image, R.id.bg_theme_image, R.id.img_icon).map { editor.findViewById<View>(it) }
        // At progress 100 the first bar scales all three layers to 1.5.
        editor.findViewById<SeekBar>(R.id.seek_resizer).progress = 100
        layers.forEach { assertEquals(1.5f, it.scaleX, 1e-6f); assertEquals(1.5f, it.scaleY, 1e-6f) }
        // At 0 the background bar scales only img_icon, down to 0.5; the shape and theme layers
        // keep the 1.5 set by the first bar.
        editor.findViewById<SeekBar>(R.id.seek_resizer_bg).progress = 0
        assertEquals(listOf(1.5f, 1.5f, 0.5f), layers.map { it.scaleX })
        assertEquals(listOf(1.5f, 1.5f, 0.5f), layers.map { it.scaleY })

        // pattern panel: a logo, then a colour that tints it
        editor.findViewById<View>(R.id.btn_pattern).performClick()
        tap(editor, R.id.rv_patternLogo, 2, R.id.img_logo)
        val logo = editor.findViewById<ImageView>(R.id.img_icon)
        // Logo 2 is shown pixel for pixel as the asset itself.
        assertTrue((logo.drawable as BitmapDrawable).bitmap.sameAs(asset("logo", 2)))
        val logoColour = tapColour(editor, R.id.rv_patternColor, 3)
        // The centre of the drawn logo equals the swatch colour exactly, so the tint sets that
        // colour instead of mixing with the logo's own.
        assertEquals(logoColour, picture(logo).let { it.getPixel(it.width / 2, it.height / 2) })

        // theme panel: the text overlay shows, follows the text, its size bar and the colour list
        editor.findViewById<View>(R.id.btn_theme).performClick()
        val text = editor.findViewById<TextView>(R.id.icon_text)
        assertEquals(View.VISIBLE, text.visibility)
        // The theme panel shows the text overlay and hides the logo.
        assertEquals(View.GONE, logo.visibility)
        val typed = editor.findViewById<EditText>(R.id.overlay_edit)
        typed.setText("Hi")
        assertEquals("Hi", text.text.toString())
        // Appending checks that the overlay follows each edit, not only a whole new text.
        typed.text.append("!")
        assertEquals("Hi!", text.text.toString())
        editor.findViewById<SeekBar>(R.id.overly_text_seek).progress = 40
        // Progress 40 gives 40sp, converted to pixels with the display's metrics.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40f, editor.resources.displayMetrics), text.textSize, 0.01f)
        val filter = logo.colorFilter
        val textColour = tapColour(editor, R.id.rv_text_color, 5)
        assertEquals(textColour, text.currentTextColor)
        // The logo keeps the very same filter object, so a text colour leaves the logo's tint
        // alone.
        assertTrue(filter === logo.colorFilter)
    }

    @Test
    fun aThemeIsClippedToTheChosenShapeAndNeedsOne() {
        val editor = openEditor("com.example.notes")
        val shapeView = editor.findViewById<ImageView>(R.id.bg_edit_image)
        editor.findViewById<View>(R.id.btn_theme).performClick()
        tap(editor, R.id.rv_theme, 1, R.id.img_theme)
        // With no shape chosen yet, picking a theme leaves the shape layer empty.
        assertNull(shapeView.drawable)

        editor.findViewById<View>(R.id.btn_shape).performClick()
        // Shape 5 is picked first, and the same theme is picked again, so this time it has a shape
        // to be cut to.
        tap(editor, R.id.rv_shape, 5, R.id.img_shape)
        val shape = asset("shape", 5)
        assertTrue((shapeView.drawable as BitmapDrawable).bitmap.sameAs(shape))
        editor.findViewById<View>(R.id.btn_theme).performClick()
        tap(editor, R.id.rv_theme, 1, R.id.img_theme)
        // The theme is compared at 512x512, the size of the result.
        val theme = Bitmap.createScaledBitmap(asset("Theme", 1), 512, 512, true)
        val result = (shapeView.drawable as BitmapDrawable).bitmap
        assertEquals(shape.width, result.width)
        var inside = 0
        // Samples every 8th pixel on both axes, 64 x 64 = 4096 points. Where the shape is
        // transparent the result must be transparent, and where it is opaque it must be the
        // theme's pixel. Edge pixels with partial alpha are skipped.
        for (x in 0 until 512 step 8) for (y in 0 until 512 step 8) {
            when (shape.getPixel(x, y) ushr 24) {
                0 -> assertEquals(0, result.getPixel(x, y) ushr 24)
                255 -> { assertEquals(theme.getPixel(x, y), result.getPixel(x, y)); inside++ }
            }
        }
        // More than 100 opaque samples, so the checks were not passed on an almost empty shape.
        assertTrue(inside > 100)
    }
}
