/*
 * Tests PackIconEditor, opened for the fake Notes app, and the Generator that writes icons.
 * MainActivity.apps is filled in setUp, so the editor can look the app up by its position extra
 * without MainActivity running. The editor test picks an icon from a pack tab and applies it
 * through the rename dialog and the permission grant. It then checks the saved file and the move
 * to the preview.
 */
package com.solnetec.icon.changer.custom.iconpack

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.solnetec.icon.changer.custom.iconpack.async.Generator
import com.solnetec.icon.changer.custom.iconpack.info.PackageInformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PackIconEditorTest {

    @Before
    fun setUp() {
        AppHost.boot()
        AppHost.installApp("com.example.notes", "Notes")
        MainActivity.apps = PackageInformation(AppHost.context).installedApps
    }

    /** PackIconEditor opened for Notes as IconPackAdapter opens it, with its ten pack tabs loaded. */
    private fun start(): PackIconEditor {
        val notes = MainActivity.apps.indexOfFirst { it.packageName == "com.example.notes" }
        val editor = Robolectric.buildActivity(PackIconEditor::class.java,
            Intent(AppHost.context, PackIconEditor::class.java).putExtra("position", notes)).setup().get()
        AppHost.waitFor { editor.findViewById<TabLayout>(R.id.tab_layout).tabCount == 10 }
        return editor
    }

    /** Opens tab [page], taps its first icon and checks that the preview shows that asset. */
    private fun tapFirstIcon(editor: PackIconEditor, page: Int) {
        editor.findViewById<TabLayout>(R.id.tab_layout).getTabAt(page)!!.select()
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which by
        // default is the position, so f2 is the third tab's fragment; it exists only after the
        // pager has reached that page.
        AppHost.waitFor { editor.findViewById<ViewPager2>(R.id.view_pager).currentItem == page &&
            editor.supportFragmentManager.findFragmentByTag("f$page")?.view != null }
        val grid = editor.supportFragmentManager.findFragmentByTag("f$page")!!.requireView()
            .findViewById<RecyclerView>(R.id.rv_tattoes)
        AppHost.waitFor { grid.childCount == 3 }
        grid.getChildAt(0).performClick()
        val assets = editor.assets
        // The first asset name listed in pack/<page> is the icon the first grid cell shows; sameAs
        // compares the preview's bitmap with it in size, format and every pixel.
        val asset = assets.open("pack/$page/" + assets.list("pack/$page")!![0]).use { BitmapFactory.decodeStream(it) }
        assertTrue((editor.findViewById<ImageView>(R.id.pack_img).drawable as BitmapDrawable).bitmap.sameAs(asset))
    }

    @Test
    fun packIconBecomesSavedIconAndOpensPreview() {
        val context = AppHost.context
        val editor = start()
        val tabs = editor.findViewById<TabLayout>(R.id.tab_layout)
        // Tab index i carries the title Pack i+1; for example, index 2 reads Pack 3 and draws from
        // the assets folder pack/2.
        assertEquals((1..10).map { "Pack $it" }, (0 until 10).map { tabs.getTabAt(it)!!.text })
        assertEquals("Notes", editor.findViewById<TextView>(R.id.pack_name).text)
        // Pack 3 (assets pack/2) is yellow.
        tapFirstIcon(editor, 2)

        // Apply: the rename dialog, then the permission request: nothing is saved until it is granted.
        editor.findViewById<View>(R.id.img_apply).performClick()
        AppHost.rename("Notes", "My Notes")
        AppHost.idle()
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "IconChanger")
        // listFiles returns null when the folder does not exist yet, so isNullOrEmpty accepts both
        // a missing folder and an empty one.
        assertTrue(dir.listFiles().isNullOrEmpty())
        val request = shadowOf(editor).lastRequestedPermission
        // The permissions are first granted on the shadow, and the result is then delivered by
        // hand, because no system permission dialog answers under Robolectric.
        shadowOf(context).grantPermissions(*request.requestedPermissions)
        editor.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })

        val icon = AppHost.savedIcon()
        assertEquals(Color.rgb(253, 216, 53), icon.getPixel(256, 256))
        AppHost.proceedToPreview("com.example.notes", "My Notes")
        assertTrue(editor.isFinishing)
    }

    @Test
    fun generatorTellsWhereItSavedTheIcon() {
        // layout(0, 0, 100, 100) gives the view a size without attaching it to a window, so it has
        // an area to draw.
        val layout = RelativeLayout(AppHost.context).apply { setBackgroundColor(Color.BLUE); layout(0, 0, 100, 100) }
        val generator = Generator(AppHost.context, 0)
        generator.generateImage(layout, generator.generateFileName())
        // The point 256, 256 lies outside a 100x100 image, so the saved file is larger than the
        // layout it was drawn from; lastImage holds its path.
        assertEquals(Color.BLUE, BitmapFactory.decodeFile(generator.lastImage).getPixel(256, 256))
    }
}
