/*
 * Starts the app through its own launch intent as a launcher would, checks that the splash shows a
 * logo image, the "Icon Changer" title and a progress bar, and then steps the main looper's clock.
 * The hand-off to MainActivity must come after 7.9 s and by 8.2 s from the start.
 */
package com.solnetec.icon.changer.custom.iconpack

import android.os.Looper
import android.os.SystemClock
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun setUp() = AppHost.boot()

    @Test
    fun launcherOpensSplashWhichHandsOnToMainWhenItEnds() {
        val context = AppHost.context
        // This is read before the start because starting the activity already moves the uptime
        // clock on.
        val startedAt = SystemClock.uptimeMillis()
        val splash = AppHost.start<SplashActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val shown = AppHost.views(splash.window.decorView)
        assertTrue(shown.any { it is ImageView && it.drawable != null })
        assertTrue(shown.any { it is TextView && it.text == "Icon Changer" })
        assertTrue(shown.any { it is ProgressBar })

        // the splash's 8 s run from its start (the logo's slide-in already moved the clock on)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(startedAt + 7900 - SystemClock.uptimeMillis()))
        // For example, if starting took 1000 ms, the idle above is 6900 ms and lands 7.9 s after
        // startedAt. At that point nothing may have been started and the splash must not be
        // finishing.
        assertNull(shadowOf(context).peekNextStartedActivity())
        assertFalse(splash.isFinishing)

        // Another 300 ms reaches 8.2 s, past the 8 s mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(MainActivity::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
