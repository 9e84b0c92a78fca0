/*
 * Shows the rating dialogs through the support fragment manager of the AppCompatActivity passed in
 * as the context.
 */
package com.solnetec.icon.changer.custom.iconpack.rateus

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

object RateDialogManager {

    fun showRateDialog(context: Context, savedInstanceState: Bundle?) {
        RateSPManager.updateLaunchTimes(context, savedInstanceState);
        val fm = getFragManager(context);
        // The launch count is updated on every call, before this check runs. The tag lookup keeps
        // a second rating dialog from being added while a fragment tagged KEY is still attached,
        // for example one restored after recreation.
        if (RateSPManager.canShowDialog(context) && fm.findFragmentByTag(RateDialogFrag.KEY) == null) {
            val rateDialogFrag = RateDialogFrag()
            rateDialogFrag.isCancelable = false
            rateDialogFrag.show(fm, RateDialogFrag.KEY);
        }
    }

    fun showRateDialogFeedback(context: Context, numStars: Float) {
        val fm = getFragManager(context)
        val rateDialogFragFeedBack = RateDialogFeedbackFrag()
        rateDialogFragFeedBack.setRating(numStars)
        rateDialogFragFeedBack.isCancelable = false
        // The feedback dialog reuses RateDialogFrag.KEY as its tag, so showRateDialog skips while
        // it is attached.
        rateDialogFragFeedBack.show(fm, RateDialogFrag.KEY)
    }

    private fun getFragManager(context: Context): FragmentManager {
        return (context as AppCompatActivity).supportFragmentManager
    }

}
