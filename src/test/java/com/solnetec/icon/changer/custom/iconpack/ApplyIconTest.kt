/*
 * Checks the path from ApplyIconActivity to a pinned widget. setUp boots a fresh host with two
 * installed apps and fills the app list. The activity is then started with an asset path. A tap on
 * an app row must store that app's name, its package and the asset as a Base64 WebP icon in
 * IconPreference, and must request a pinned IconWidget. PreviewWidgetTest.PinRecorder captures the
 * pin callback, so the test can check where it goes.
 */
package com.solnetec.icon.changer.custom.iconpack

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Base64
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PreviewWidgetTest.PinRecorder::class])
class ApplyIconTest {

    @Before
    fun setUp() {
        AppHost.boot()
        AppHost.installApp("com.example.notes", "Notes")
        AppHost.installApp("com.example.camera", "Camera")
        // boot empties MainActivity.apps and MainActivity is never started here, so the list is
        // filled directly from the package manager.
        MainActivity.apps = PackageInformation(AppHost.context).installedApps
    }

    @Test
    fun tappedAppGetsWidgetWithAssetIcon() {
        val context = AppHost.context
        val widgets = AppWidgetManager.getInstance(context)
        // Lets the pin request succeed, so that a widget id exists to look up at the end.
        shadowOf(widgets).setRequestPinAppWidgetSupported(true)
        val activity = AppHost.start<ApplyIconActivity>(
            Intent(context, ApplyIconActivity::class.java).putExtra("position", "pack/3/icon_0.png")) // green
        val list = activity.findViewById<RecyclerView>(R.id.rv_choose_app)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val names = rows.map { it.findViewById<TextView>(R.id.appName).text.toString() }
        assertTrue(names.containsAll(listOf("Notes", "Camera")))
        rows[names.indexOf("Camera")].performClick()
        // Runs the posted work, including the pin callback broadcast, before the preferences are
        // read.
        AppHost.idle()

        val prefs = IconPreference.getInstance(context)!!
        assertEquals("Camera", prefs.getString("app_name"))
        assertEquals("com.example.camera", prefs.getString("app_package"))
        val webp = Base64.decode(prefs.getString("app_icon"), Base64.DEFAULT)
        val icon = BitmapFactory.decodeByteArray(webp, 0, webp.size)
        // The stored icon is 192 pixels wide, so (96, 96) below is its centre.
        assertEquals(192, icon.width)
        val green = Color.rgb(67, 160, 71)
        val centre = icon.getPixel(96, 96)
        // Each channel may differ from rgb(67, 160, 71) by up to 8, which allows for lossy WebP
        // encoding and for scaling.
        assertTrue(listOf(Color::red, Color::green, Color::blue).all { Math.abs(it(green) - it(centre)) <= 8 })
        // single() fails unless exactly one IconWidget was pinned.
        val id = widgets.getAppWidgetIds(ComponentName(context, IconWidget::class.java)).single()
        // the pin callback reached ShortcutAddedReceiver, and no other app can take it
        assertEquals("Camera", prefs.getString("app_name_$id"))
        // savedIntent is the intent inside the PendingIntent that PinRecorder kept from the pin
        // request.
        assertEquals(context.packageName, shadowOf(PreviewWidgetTest.PinRecorder.lastCallback).savedIntent.`package`)
    }
}
