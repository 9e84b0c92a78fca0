/*
 * Pairs an icon's name with its bitmap as one immutable value.
 */
package com.solnetec.icon.changer.custom.iconpack

import android.graphics.Bitmap

data class IconModel(val name: String, val bitmap: Bitmap)
