/*
 * Lists the installed apps that have a launcher activity. installedApps asks the package manager
 * for every activity that answers MAIN with the LAUNCHER category. It turns the first one found
 * for each package into a PackageInfo carrying the app's label and icon.
 */
package com.solnetec.icon.changer.custom.iconpack.info

import android.content.Context
import android.content.Intent

/**
 * Reads the installed apps that have a launcher activity, one entry per package.
 */
class PackageInformation(private val context: Context) {

    /**
     * A custom getter, so the package manager is queried again on every read; a caller that needs
     * a stable list should read it once.
     */
    val installedApps: ArrayList<PackageInfo>
        get() {
            val pm = context.packageManager
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            val apps = ArrayList<PackageInfo>()
            for (resolveInfo in pm.queryIntentActivities(launcher, 0)) {
                val packageName = resolveInfo.activityInfo.packageName
                // Only the first launcher activity of a package is kept, so an app with two
                // launchers appears once; the check scans the whole list for every activity.
                if (apps.none { it.packageName == packageName }) {
                    apps.add(
                        PackageInfo(
                            resolveInfo.activityInfo.applicationInfo.loadLabel(pm).toString(),
                            packageName,
                            resolveInfo.activityInfo.applicationInfo.loadIcon(pm)
                        )
                    )
                }
            }
            return apps
        }
}
