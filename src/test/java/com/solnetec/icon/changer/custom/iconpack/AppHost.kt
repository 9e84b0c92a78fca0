package com.solnetec.icon.changer.custom.iconpack

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.ProviderInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.core.content.FileProvider
import org.robolectric.RuntimeEnvironment
import host.MediaStoreProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import java.io.File

/**
 * The host's part for the tests and the start command, as a device would do it: installed apps,
 * the media store, the main looper, and starting the activities that the app asks for.
 */
object AppHost {
    val context: android.app.Application get() = RuntimeEnvironment.getApplication()

    /** A fresh host: the media store registered, and the app's process-wide state as at a new start. */
    fun boot() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        // as on a device, public Pictures/ lies in the external storage; FileProvider, which caches its
        // roots process-wide, reads them anew as a new process would
        ShadowEnvironment.setExternalStorageDirectory(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).parentFile!!.toPath())
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        Robolectric.buildContentProvider(FileProvider::class.java).create(ProviderInfo().apply {
            authority = context.getString(R.string.file_provider_authority)
            grantUriPermissions = true
        })
        MainActivity.apps = ArrayList()
        PackIconEditor.iconPacks.clear()
        HelperCheck.check = false
    }

    /** Installs an app with a launcher activity, as the package manager then lists it. */
    fun installApp(packageName: String, label: String) {
        val packageManager = shadowOf(context.packageManager)
        val applicationInfo = ApplicationInfo().apply {
            this.packageName = packageName
            nonLocalizedLabel = label
        }
        packageManager.installPackage(android.content.pm.PackageInfo().apply {
            this.packageName = packageName
            this.applicationInfo = applicationInfo
        })
        val launcher = ComponentName(packageName, "$packageName.Main")
        packageManager.addActivityIfNotPresent(launcher).applicationInfo = applicationInfo
        packageManager.addIntentFilterForActivity(
            launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The longest one run of the main looper took in the last [waitFor], in ms. */
    var longestStep = 0L

    /** Runs the main looper until [done], while background work (coroutines, Glide) goes on. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        longestStep = 0
        while (true) {
            val start = System.currentTimeMillis()
            idle()
            longestStep = maxOf(longestStep, System.currentTimeMillis() - start)
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Starts the activity that [intent] names and takes it to resumed. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> start(intent: Intent): T {
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Starts the next activity the app asked for, as the system does. */
    fun <T : Activity> startNext(): T = start(shadowOf(context).nextStartedActivity)

    /** The rename dialog showing [appName]: an empty name keeps it open with its error, then [name] is saved. */
    fun rename(appName: String, name: String) {
        val rename = ShadowDialog.getLatestDialog()
        val field = rename.findViewById<EditText>(R.id.ed_name)
        assertEquals(appName, field.text.toString())
        field.setText("")
        rename.findViewById<View>(R.id.btnPositive).performClick()
        assertTrue(rename.isShowing)
        assertEquals("Input must not empty", field.error)
        field.setText(name)
        rename.findViewById<View>(R.id.btnPositive).performClick()
        assertFalse(rename.isShowing)
    }

    /** Once the progress dialog shows done: the one icon saved, a 512x512 PNG in Pictures/IconChanger with its media-store row. */
    fun savedIcon(): Bitmap {
        val progress = ShadowDialog.getLatestDialog()
        waitFor { progress.findViewById<View>(R.id.p_proceed).visibility == View.VISIBLE }
        assertTrue("the screen froze for $longestStep ms", longestStep < 3000)
        assertEquals(View.GONE, progress.findViewById<View>(R.id.p_progress).visibility)
        assertEquals(View.VISIBLE, progress.findViewById<View>(R.id.p_complte).visibility)
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "IconChanger").listFiles()!!.single()
        assertTrue(saved.name.endsWith(".png"))
        val icon = BitmapFactory.decodeFile(saved.path)
        assertEquals(512, icon.width)
        assertEquals(512, icon.height)
        context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
            MediaStore.Images.Media.DATA + "=?", arrayOf(saved.absolutePath), null)!!.use { assertEquals(1, it.count) }
        return icon
    }

    /** Proceed in the done dialog opens the preview of [packageName]'s icon named [name]. */
    fun proceedToPreview(packageName: String, name: String) {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.p_proceed).performClick()
        val preview = shadowOf(context).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, preview.component!!.className)
        assertEquals(packageName, preview.getStringExtra("package"))
        assertEquals(name, preview.getStringExtra("appName"))
    }

    /** Every view in [root]'s tree. */
    fun views(root: View): List<View> =
        if (root is android.view.ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) }
        else listOf(root)
}
