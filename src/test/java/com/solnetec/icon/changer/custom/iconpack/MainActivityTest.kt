/*
 * Tests MainActivity under Robolectric with a fake installed app list: Notes with two launcher
 * activities, and a package with no launcher activity. The first test follows startup from the
 * progress dialog, through the list loaded into MainActivity.apps, to the icon grid, the editor
 * launch and each bottom tab. The second destroys the activity while loading runs and checks that
 * nothing is thrown on any thread.
 */
package com.solnetec.icon.changer.custom.iconpack

import android.app.ProgressDialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solnetec.icon.changer.custom.iconpack.fragment.CreateIconFragment
import com.solnetec.icon.changer.custom.iconpack.fragment.IconPackFragment
import com.solnetec.icon.changer.custom.iconpack.fragment.MyCreationFragment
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

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun setUp() {
        AppHost.boot()
        AppHost.installApp("com.example.notes", "Notes")
        // a second launcher activity of the same app: still one entry
        val second = ComponentName("com.example.notes", "com.example.notes.Second")
        // The activity is registered first and then given a MAIN/LAUNCHER filter, which makes it a
        // second launchable entry for the same package.
        shadowOf(AppHost.context.packageManager).addActivityIfNotPresent(second)
        shadowOf(AppHost.context.packageManager).addIntentFilterForActivity(
            second, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // an installed package without a launcher activity is not listed
        shadowOf(AppHost.context.packageManager).installPackage(
            android.content.pm.PackageInfo().apply { packageName = "com.example.service" })
    }

    /**
     * AppHost.views(...) is searched for the first RecyclerView under the container; first throws
     * when the current fragment has none.
     */
    private fun grid(activity: MainActivity): RecyclerView =
        AppHost.views(activity.findViewById(R.id.container)).first { it is RecyclerView } as RecyclerView

    @Test
    fun loadsLaunchableAppsBehindProgressThenShowsThemAndTheTabs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The latest dialog right after setup() is cast to ProgressDialog; the cast fails if a
        // dialog of another kind was shown last.
        val progress = ShadowDialog.getLatestDialog() as ProgressDialog
        AppHost.waitFor { !progress.isShowing && activity.supportFragmentManager.findFragmentById(R.id.container) != null }

        val packages = MainActivity.apps.map { it.packageName }
        assertTrue("com.example.notes" in packages)
        assertTrue("com.example.service" !in packages)
        // Equal sizes mean no package name appears twice, so the second launcher activity of Notes
        // did not add a row.
        assertEquals(packages.size, packages.toSet().size)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is IconPackFragment)
        AppHost.waitFor { grid(activity).childCount == MainActivity.apps.size }
        val names = AppHost.views(grid(activity)).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue("Notes" in names)

        // The same index is the grid's adapter position and the position extra the editor
        // receives, so both point into MainActivity.apps.
        val notes = packages.indexOf("com.example.notes")
        grid(activity).findViewHolderForAdapterPosition(notes)!!.itemView.findViewById<android.view.View>(R.id.appIcon).performClick()
        // nextStartedActivity removes the intent it returns from the record of started activities.
        val editor: Intent = shadowOf(AppHost.context).nextStartedActivity
        assertEquals(PackIconEditor::class.java.name, editor.component!!.className)
        assertEquals(notes, editor.getIntExtra("position", -1))

        val navigation = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        val title = activity.findViewById<TextView>(R.id.tv_title)
        // Two items, createIcon and gallery, show the same fragment class under different titles;
        // the last pair returns to the first tab.
        for ((item, name, type) in listOf(
            Triple(R.id.createIcon, "App", CreateIconFragment::class.java),
            Triple(R.id.gallery, "Gallery", CreateIconFragment::class.java),
            Triple(R.id.myCreation, "My Creation", MyCreationFragment::class.java),
            Triple(R.id.iconPack, "Icon Changer", IconPackFragment::class.java))) {
            navigation.selectedItemId = item
            // Work posted by the selection runs here, before the title and the fragment are
            // checked.
            AppHost.idle()
            assertEquals(name, title.text)
            assertTrue(type.isInstance(activity.supportFragmentManager.findFragmentById(R.id.container)))
        }
    }

    @Test
    fun screenClosedWhileAppsLoadClosesItsProgressAndDoesNotCrash() {
        // what the app throws on any thread, a crash on a device
        val crashes = java.util.Collections.synchronizedList(ArrayList<Throwable>())
        // The previous handler is restored in finally, so later tests keep their normal crash
        // handling.
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            // Only create() runs, so the activity is never resumed before it is destroyed.
            val controller = Robolectric.buildActivity(MainActivity::class.java).create()
            val progress = ShadowDialog.getLatestDialog()
            // closed (or rotated) before the loading task's main-thread steps run
            controller.destroy()
            assertFalse(progress.isShowing)
            AppHost.waitFor { MainActivity.apps.isNotEmpty() }
            // The sleep gives the loading thread time to post its main-thread steps, which idle()
            // then runs against the destroyed activity.
            Thread.sleep(200)
            AppHost.idle()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
        // Comparing with an empty list puts every caught throwable into the failure message.
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
