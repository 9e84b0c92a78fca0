package com.solnetec.icon.changer.custom.iconpack.rateus

import android.content.Context
import android.os.Bundle

/**
 * Decides from SharedPreferences whether the rate dialog may show: from the first launch on, until
 * the user has rated the app ("star" in the "translator" file, set by RateDialogFrag).
 */
object RateSPManager {

    private const val PREFS_NAME = "rate_sp"
    private const val KEY_LAUNCH_TIMES = "launch_times"
    private const val LAUNCH_TIMES_TO_SHOW = 1

    /**
     * Counts a launch; a restored state is the same launch and is not counted again.
     */
    fun updateLaunchTimes(context: Context, savedInstanceState: Bundle?) {
        if (savedInstanceState != null) return
        val preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        preferences.edit().putInt(KEY_LAUNCH_TIMES, preferences.getInt(KEY_LAUNCH_TIMES, 0) + 1).apply()
    }

    fun canShowDialog(context: Context): Boolean {
        val launchTimes = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(KEY_LAUNCH_TIMES, 0)
        val rated = context.getSharedPreferences("translator", Context.MODE_PRIVATE).getBoolean("star", false)
        return launchTimes >= LAUNCH_TIMES_TO_SHOW && !rated
    }
}
