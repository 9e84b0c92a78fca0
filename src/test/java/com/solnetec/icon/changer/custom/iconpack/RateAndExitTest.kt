/*
 * Tests the rating and exit dialogs of MainActivity; shown() finds whichever DialogFragment is
 * currently showing. rate() taps the img_rate icon, sets a star count and submits, and
 * starStored() reads the flag that a high rating leaves. The tests cover four or five stars
 * leading to the store page and one to three stars leading to a feedback dialog. They also cover
 * the back press asking for a rating until one is given, then offering to exit.
 */
package com.solnetec.icon.changer.custom.iconpack

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import androidx.fragment.app.DialogFragment
import com.solnetec.icon.changer.custom.iconpack.rateus.DialogExit
import com.solnetec.icon.changer.custom.iconpack.rateus.RateDialogFeedbackFrag
import com.solnetec.icon.changer.custom.iconpack.rateus.RateDialogFrag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RateAndExitTest {

    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        AppHost.boot()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.waitFor { activity.supportFragmentManager.findFragmentById(R.id.container) != null }
    }

    /**
     * Returns null when no dialog is showing, which is how the tests check that a dialog closed.
     */
    private fun shown(): DialogFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.dialog?.isShowing == true }

    private fun rate(stars: Float) {
        activity.findViewById<android.view.View>(R.id.img_rate).performClick()
        AppHost.idle()
        val rate = shown() as RateDialogFrag
        rate.requireView().findViewById<RatingBar>(R.id.rb_stars).rating = stars
        rate.requireView().findViewById<Button>(R.id.bt_submit).performClick()
        AppHost.idle()
    }

    /**
     * false is the default, so a missing key reads as not rated.
     */
    private fun starStored() =
        activity.getSharedPreferences("translator", Context.MODE_PRIVATE).getBoolean("star", false)

    @Test
    fun fourOrFiveStarsAreStoredAndOpenTheStorePage() {
        rate(5f)
        assertTrue(starStored())
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store page is opened by a market: URI built from the app's own package name.
        assertEquals("market://details?id=${activity.packageName}", store.dataString)
        assertNull(shown())
        // once rated, the rate icon asks no more
        activity.findViewById<android.view.View>(R.id.img_rate).performClick()
        AppHost.idle()
        assertNull(shown())
    }

    @Test
    fun oneToThreeStarsAskForFeedbackWhichIsSentOutWithTheRating() {
        rate(2f)
        assertFalse(starStored())
        val feedback = shown() as RateDialogFeedbackFrag
        feedback.requireView().findViewById<EditText>(R.id.et_feedback).setText("More shapes")
        feedback.requireView().findViewById<Button>(R.id.bt_submit).performClick()
        AppHost.idle()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text carries both the star count, here 2, and the typed feedback.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("2"))
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("More shapes"))
        assertNull(shown())

        rate(1f)
        (shown() as RateDialogFeedbackFrag).requireView().findViewById<android.view.View>(R.id.bt_no).performClick()
        AppHost.idle()
        assertNull(shown())
        // nextStartedActivity already took the chooser above, so null means that declining
        // feedback started nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun backAsksForARatingUntilRatedThenOffersToExit() {
        // Before any rating, back opens the rate dialog instead of the exit dialog.
        activity.onBackPressed()
        AppHost.idle()
        val rate = shown() as RateDialogFrag
        // Later from the back press leads on to the exit dialog
        rate.requireView().findViewById<Button>(R.id.bt_later).performClick()
        AppHost.idle()
        val exitAfterLater = shown() as DialogExit
        // No closes the exit dialog and leaves the activity running.
        exitAfterLater.requireView().findViewById<Button>(R.id.btn_no).performClick()
        AppHost.idle()
        assertNull(shown())
        assertFalse(activity.isFinishing)

        // Later from the rate icon only closes
        activity.findViewById<android.view.View>(R.id.img_rate).performClick()
        AppHost.idle()
        (shown() as RateDialogFrag).requireView().findViewById<Button>(R.id.bt_later).performClick()
        AppHost.idle()
        assertNull(shown())

        // Four stars count as a rating, so the next back press skips the rate dialog and goes
        // straight to the exit dialog.
        rate(4f)
        activity.onBackPressed()
        AppHost.idle()
        val exit = shown() as DialogExit
        exit.requireView().findViewById<Button>(R.id.btn_yes).performClick()
        // Yes finishes the activity.
        assertTrue(activity.isFinishing)
    }
}
