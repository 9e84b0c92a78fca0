package com.solnetec.icon.changer.custom.iconpack.info

import android.app.Activity
import android.app.Application

/**
 * The app's Application. The splash hands on through showAdIfAvailable once its time is up.
 */
class MyApplication : Application() {

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    /**
     * No app-open ad is ever loaded, so there is none to show and the listener is told at once.
     */
    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        onShowAdCompleteListener.onShowAdComplete()
    }

    companion object {
        /** Set when the gallery picker opens. */
        var check = false
    }
}
