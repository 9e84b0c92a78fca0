/*
 * Fills a home-screen widget with an app's icon and name and makes a tap launch that app. Values
 * come from IconPreference under keys ending in the widget id, and the icon is stored as Base64
 * text. onUpdate calls updateAppWidget for each widget id. Nothing is drawn while
 * MainActivity.apps is empty. One RemoteViews is pushed three times, and the later pushes fall
 * back to the shared keys without the id suffix.
 */
package com.solnetec.icon.changer.custom.iconpack.info

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.RemoteViews
import com.solnetec.icon.changer.custom.iconpack.MainActivity
import com.solnetec.icon.changer.custom.iconpack.R

class IconWidget : AppWidgetProvider() {
    private fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {

        // While MainActivity.apps is empty, the widget is left as it was.
        if (MainActivity.apps.isNotEmpty()) {
            val preference = IconPreference.getInstance(context)!!
            val views = RemoteViews(
                context.packageName,
                R.layout.icon_widget
            )

            // With no stored icon, the default text is decoded instead.
            // BitmapFactory.decodeByteArray returns null when the bytes are not an image.
            val logoBase64 = Base64.decode(
                preference.getString(
                    "app_icon_" + appWidgetId,
                    "null"
                ), Base64.DEFAULT
            )
            views.setImageViewBitmap(
                R.id.img,
                BitmapFactory.decodeByteArray(
                    logoBase64,
                    0,
                    logoBase64.size
                )
            )
            views.setTextViewText(
                R.id.name,
                preference.getString("app_name_" + appWidgetId, "null")
            )
            val pm = context.packageManager
            // The package is the one stored for this widget, or the last pinned one while the
            // widget's own is not stored yet. With no launchable activity there, a tap does
            // nothing.
            val appPackage = preference.getString("app_package_" + appWidgetId, preference.getString("app_package", "null"))!!
            val launcherIntent: Intent? =
                pm.getLaunchIntentForPackage(appPackage)
            // Assigning flags replaces all of them with FLAG_ACTIVITY_NEW_TASK. That flag is
            // needed because the widget starts the activity from outside any activity task.
            launcherIntent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            launcherIntent?.setPackage(appPackage)
            if (launcherIntent != null) {
                // Every widget uses request code 0. Two widgets therefore get separate
                // PendingIntents only when their intents name different packages, and two widgets
                // for the same app share one.
                val pendingIntent = PendingIntent.getActivity(
                    context, 0, launcherIntent,
                    PendingIntent.FLAG_MUTABLE
                )

                views.setOnClickPendingIntent(R.id.group_main, pendingIntent)
            }

            // This first push shows the values under the id-suffixed keys alone, before any
            // fallback.
            appWidgetManager.updateAppWidget(
                appWidgetId, views
            )

            // The updates that follow set the name and icon stored for this widget again, or the
            // shared "app_name" and "app_icon" values while the widget's own are not stored yet.
            views.setTextViewText(
                R.id.name,
                preference.getString("app_name_" + appWidgetId, preference.getString("app_name", "null"))
            )

            appWidgetManager.updateAppWidget(
                appWidgetId, views
            )

            // The icon is decoded again, now falling back to the shared "app_icon" value, which
            // replaces the bitmap set above.
            val appLogo = Base64.decode(
                preference.getString(
                    "app_icon_" + appWidgetId,
                    preference.getString("app_icon", "null")
                ), Base64.DEFAULT
            )

            views.setImageViewBitmap(
                R.id.img,
                BitmapFactory.decodeByteArray(
                    appLogo,
                    0,
                    appLogo.size
                )
            )

            views.setTextViewText(
                R.id.name,
                preference.getString("app_name_" + appWidgetId, preference.getString("app_name", "null"))
            )

            // This last push wins.
            appWidgetManager.updateAppWidget(
                appWidgetId, views
            )
        }
    }

    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Each widget id is updated on its own, so each reads the keys for its own id.
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }
}
