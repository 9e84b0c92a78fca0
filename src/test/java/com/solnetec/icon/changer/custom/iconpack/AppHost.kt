package com.solnetec.icon.changer.custom.iconpack

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.ProviderInfo
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import org.robolectric.RuntimeEnvironment
import host.MediaStoreProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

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
        PackIconEditor.arrayList.clear()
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

    /** Runs the main looper until [done], while background work (coroutines, Glide) goes on. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            idle()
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

    /** Every view in [root]'s tree. */
    fun views(root: View): List<View> =
        if (root is android.view.ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) }
        else listOf(root)
}
