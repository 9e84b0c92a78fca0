package com.solnetec.icon.changer.custom.iconpack.info

import android.graphics.drawable.Drawable

/**
 * One installed app: its label, its package and its launcher icon.
 */
class PackageInfo(val appName: String?, val packageName: String, val icon: Drawable)
