package com.solnetec.icon.changer.custom.iconpack.info

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.RemoteViews
import com.solnetec.icon.changer.custom.iconpack.IconEditorActivity
import com.solnetec.icon.changer.custom.iconpack.MainActivity
import com.solnetec.icon.changer.custom.iconpack.R

/**
 * Home-screen widget that shows an app icon and name and opens that app when tapped.
 */
class IconWidget : AppWidgetProvider() {
    private fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {

        // If MainActivity.apps is empty, nothing is updated and the widget keeps whatever it
        // showed before.
        if (MainActivity.apps.isNotEmpty()) {
            var preference = IconPreference.getInstance(context)!!
            val views = RemoteViews(
                context.packageName,
                R.layout.icon_widget
            )

            // Per-widget icon stored as Base64 under a key built from the id; widget 7, for
            // example, reads "app_icon_7".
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
            // The package comes from MainActivity.apps at IconEditorActivity.position. The !!
            // throws if that package has no launchable activity.
            val launcherIntent: Intent? =
                pm.getLaunchIntentForPackage((MainActivity.apps[IconEditorActivity.position] as PackageInfo).packageName)
            launcherIntent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            launcherIntent.setPackage((MainActivity.apps[IconEditorActivity.position] as PackageInfo).packageName)
            // Tapping the widget's main group starts the launcher intent built above.
            val pendingIntent = PendingIntent.getActivity(
                context, 0, launcherIntent,
                PendingIntent.FLAG_MUTABLE
            )

            views.setOnClickPendingIntent(R.id.group_main, pendingIntent)

            appWidgetManager.updateAppWidget(
                appWidgetId, views
            )

            val pmi = context.packageManager
            preference = IconPreference.getInstance(context)!!
            // "app_package" is one key shared by all widgets, not kept per id. The !! throws if no
            // launch intent exists for it.
            val applaucher: Intent? = pmi.getLaunchIntentForPackage(
                preference.getString(
                    "app_package",
                    "null"
                )!!
            )
            applaucher!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            preference = IconPreference.getInstance(context)!!
            applaucher.setPackage(
                preference.getString(
                    "app_package",
                    "null"
                )
            )

            appWidgetManager.updateAppWidget(
                appWidgetId, views
            )

            // The updates that follow replace the per-widget name and icon with the shared
            // "app_name" and "app_icon" values.
            preference = IconPreference.getInstance(context)!!
            views.setTextViewText(
                R.id.name,
                preference.getString("app_name", "null")
            )

            val pma = context.packageManager
            preference = IconPreference.getInstance(context)!!
            pma.getLaunchIntentForPackage(
                preference.getString(
                    "app_package",
                    "null"
                )!!
            )!!

            appWidgetManager.updateAppWidget(
                appWidgetId, views
            )

            preference = IconPreference.getInstance(context)!!
            val appLogo = Base64.decode(
                preference.getString(
                    "app_icon",
                    "null"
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

            preference = IconPreference.getInstance(context)!!
            preference.getString("app_name_" + appWidgetId)
            preference = IconPreference.getInstance(context)!!
            views.setTextViewText(
                R.id.name,
                preference.getString("app_name", "null")
            )
            val pmr = context.packageManager
            preference = IconPreference.getInstance(context)!!

            pmr.getLaunchIntentForPackage(
                preference.getString(
                    "app_package",
                    "null"
                )!!
            )!!

            // This last push wins, so the widget ends up showing the shared values.
            appWidgetManager.updateAppWidget(
                appWidgetId, views
            )
        }
    }

    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Each widget id is refreshed separately.
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }
}
