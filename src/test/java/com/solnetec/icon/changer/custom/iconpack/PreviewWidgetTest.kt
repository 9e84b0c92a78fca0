/*
 * Tests PreviewActivity's Apply and the IconWidget it pins, with Notes and Camera installed and
 * widget pinning switched on. applyIcon sets the static fields on IconEditorActivity that the
 * preview shows, opens the preview and taps Apply. update then sends the system's update broadcast
 * for one widget id and returns the view rendered for it. The stored preferences, the rendered
 * widget and the RemoteViews preview of the pin request are each checked, with colours compared
 * within a small tolerance.
 */
package com.solnetec.icon.changer.custom.iconpack

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import com.solnetec.icon.changer.custom.iconpack.info.IconPreference
import com.solnetec.icon.changer.custom.iconpack.info.IconWidget
import com.solnetec.icon.changer.custom.iconpack.info.PackageInformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager

/**
 * The Config registers PinRecorder in place of Robolectric's own shadow for AppWidgetManager in
 * this class's tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PreviewWidgetTest.PinRecorder::class])
class PreviewWidgetTest {

    /** Robolectric's widget host, keeping the extras (the preview) and the callback of the last pin request. */
    @Implements(AppWidgetManager::class)
    class PinRecorder : ShadowAppWidgetManager() {
        @Implementation
        override fun requestPinAppWidget(provider: ComponentName, extras: Bundle?, successCallback: PendingIntent?): Boolean {
            // Both fields live in the companion object, so all instances share them and each pin
            // request overwrites the last one.
            lastExtras = extras
            lastCallback = successCallback
            // Calling super keeps Robolectric's own handling of the pin request.
            return super.requestPinAppWidget(provider, extras, successCallback)
        }
        companion object { var lastExtras: Bundle? = null; var lastCallback: PendingIntent? = null }
    }

    /**
     * Getters, so each use reads AppHost.context after boot() has run, instead of a value captured
     * when the test instance is built.
     */
    private val context get() = AppHost.context
    private val widgets get() = AppWidgetManager.getInstance(context)

    @Before
    fun setUp() {
        AppHost.boot()
        AppHost.installApp("com.example.notes", "Notes")
        AppHost.installApp("com.example.camera", "Camera")
        MainActivity.apps = PackageInformation(context).installedApps
        // This switch makes the shadow report pinning as supported, so the app's pin path runs.
        shadowOf(widgets).setRequestPinAppWidgetSupported(true)
    }

    /** The preview of an icon for [pkg], as an editor opens it, and its Apply; returns the new widget's id. */
    private fun applyIcon(pkg: String, name: String, colour: Int): Int {
        // position and screenshot are static and are set before the preview starts; position is -1
        // if pkg is not in MainActivity.apps.
        IconEditorActivity.position = MainActivity.apps.indexOfFirst { it.packageName == pkg }
        IconEditorActivity.screenshot = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
        val preview = AppHost.start<PreviewActivity>(Intent(context, PreviewActivity::class.java)
            .putExtra("package", pkg).putExtra("appName", name))
        assertTrue((preview.findViewById<ImageView>(R.id.prev_img).drawable as BitmapDrawable).bitmap
            .sameAs(IconEditorActivity.screenshot))
        assertEquals(name, preview.findViewById<TextView>(R.id.prev_name).text)
        preview.findViewById<View>(R.id.prev_apply).performClick()
        AppHost.idle()
        // The highest id is taken as the widget this Apply pinned; for example, ids 1 and 2 after
        // two applies give 2. max() throws if none was pinned.
        return widgets.getAppWidgetIds(ComponentName(context, IconWidget::class.java)).max()
    }

    /** The system's update of widget [id], as after a pin; returns the widget's view. */
    private fun update(id: Int): View? {
        // setClass makes the broadcast explicit, so it reaches IconWidget only, with just this id
        // in EXTRA_APPWIDGET_IDS.
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(context, IconWidget::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        AppHost.idle()
        // getViewFor returns the view built from the RemoteViews last given for this id, or null
        // if there are none.
        return shadowOf(widgets).getViewFor(id)
    }

    private fun centre(bitmap: Bitmap) = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)

    /**
     * Each of red, green and blue may differ by up to 8, and alpha is not compared; for example,
     * an expected 67,160,71 accepts 70,155,71 but not 80,160,71.
     */
    private fun near(expected: Int, actual: Int) =
        listOf(Color::red, Color::green, Color::blue).all { Math.abs(it(expected) - it(actual)) <= 8 }

    @Test
    fun applyPinsWidgetWithPreviewShowingIconAndOpeningApp() {
        val green = Color.rgb(67, 160, 71)
        val id = applyIcon("com.example.notes", "My Notes", green)
        val prefs = IconPreference.getInstance(context)!!
        assertEquals("My Notes", prefs.getString("app_name"))
        assertEquals("com.example.notes", prefs.getString("app_package"))
        // app_icon holds the image as Base64 text, which is decoded here to bytes and then to a
        // bitmap.
        val webp = Base64.decode(prefs.getString("app_icon"), Base64.DEFAULT)
        assertTrue(near(green, centre(BitmapFactory.decodeByteArray(webp, 0, webp.size))))

        // The pin callback reached ShortcutAddedReceiver with the widget's id.
        assertEquals("My Notes", prefs.getString("app_name_$id"))
        assertEquals(prefs.getString("app_icon"), prefs.getString("app_icon_$id"))

        val widget = update(id)!!
        assertEquals("My Notes", widget.findViewById<TextView>(R.id.name).text)
        assertTrue(near(green, centre((widget.findViewById<ImageView>(R.id.img).drawable as BitmapDrawable).bitmap)))
        widget.findViewById<View>(R.id.group_main).performClick()
        assertEquals("com.example.notes", shadowOf(context).nextStartedActivity.component!!.packageName)

        // The pin request's preview: the host inflates its layout from the package the RemoteViews names.
        val preview = PinRecorder.lastExtras!!.getParcelable<RemoteViews>(AppWidgetManager.EXTRA_APPWIDGET_PREVIEW)!!
        assertEquals(context.packageName, preview.`package`)
        // apply inflates the layout into a FrameLayout parent and replays the recorded actions,
        // giving the view a host would show.
        val shown = preview.apply(context, FrameLayout(context))
        assertEquals("My Notes", shown.findViewById<TextView>(R.id.name).text)
        assertTrue(near(green, centre((shown.findViewById<ImageView>(R.id.img).drawable as BitmapDrawable).bitmap)))
    }

    @Test
    fun eachWidgetKeepsItsOwnAppAndStillShowsOnceThatAppIsGone() {
        val green = Color.rgb(67, 160, 71)
        val notes = applyIcon("com.example.notes", "My Notes", green)
        // Applying for Camera after Notes checks that the later Apply leaves the Notes widget
        // unchanged.
        val camera = applyIcon("com.example.camera", "Snap", Color.BLUE)

        val widget = update(notes)!!
        assertEquals("My Notes", widget.findViewById<TextView>(R.id.name).text)
        assertTrue(near(green, centre((widget.findViewById<ImageView>(R.id.img).drawable as BitmapDrawable).bitmap)))
        widget.findViewById<View>(R.id.group_main).performClick()
        assertEquals("com.example.notes", shadowOf(context).nextStartedActivity.component!!.packageName)

        // The activity and then the package are removed, so the app can no longer be found or
        // launched, yet the widget must still show its stored name.
        shadowOf(context.packageManager).removeActivity(ComponentName("com.example.camera", "com.example.camera.Main"))
        shadowOf(context.packageManager).removePackage("com.example.camera")
        assertEquals("Snap", update(camera)!!.findViewById<TextView>(R.id.name).text)
    }
}
