package com.solnetec.icon.changer.custom.iconpack.info

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Gets the callback of a pinned widget and stores the name, icon and package saved for it under
 * that widget's own keys, which IconWidget reads.
 */
class ShortcutAddedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) return
        val preference = IconPreference.getInstance(context)!!
        preference.saveData("app_name_$appWidgetId", preference.getString("app_name"))
        preference.saveData("app_icon_$appWidgetId", preference.getString("app_icon"))
        preference.saveData("app_package_$appWidgetId", preference.getString("app_package"))
    }
}
