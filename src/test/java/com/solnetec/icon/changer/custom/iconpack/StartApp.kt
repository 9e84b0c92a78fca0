/*
 * Drives the whole app in one Robolectric test through AppHost. It boots, installs three fake
 * apps, starts the launcher intent, advances the looper past the splash, and then inspects the
 * next started activity. The test asserts nothing itself; it gives only console lines and a
 * picture, and fails only if a lookup, a wait or the file write throws.
 */
package com.solnetec.icon.changer.custom.iconpack

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The start command (see README): Robolectric as the device. It installs a few apps, starts the
 * manifest's launcher activity as a launcher does, lets the splash run out, then prints the screen
 * showing and saves it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        AppHost.boot()
        AppHost.installApp("com.example.calculator", "Calculator")
        AppHost.installApp("com.example.camera", "Camera")
        AppHost.installApp("com.example.notes", "Notes")
        val context = AppHost.context
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val splash = AppHost.start<Activity>(launch)
        println("started ${splash.javaClass.simpleName}")
        // Eight seconds of main-looper time lets the splash's timer fire and start the next
        // activity, which startNext then builds.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        val screen = AppHost.startNext<Activity>()
        // The app list can fill after the screen is created. So the test first waits until the
        // container holds a RecyclerView with an adapter and at least one child, and only then
        // takes the first RecyclerView.
        val list = screen.findViewById<android.view.View>(R.id.container).let { container ->
            AppHost.waitFor { AppHost.views(container).any { it is RecyclerView && it.adapter != null && it.childCount > 0 } }
            AppHost.views(container).first { it is RecyclerView } as RecyclerView
        }
        println("screen: ${screen.javaClass.simpleName}")
        println("title: ${screen.findViewById<TextView>(R.id.tv_title).text}")
        println("apps listed:")
        // Every TextView under the list is printed, so one row can give more than one line.
        AppHost.views(list).filterIsInstance<TextView>().forEach { println("  ${it.text}") }
        val root = screen.window.decorView
        // The bitmap takes the decor view's laid-out size, and createBitmap throws if the width or
        // height is 0.
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        // The path is relative to the working directory, and opening the stream fails if the
        // target folder does not exist.
        File("target/start-screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved target/start-screen.png")
    }
}
