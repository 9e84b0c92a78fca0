/*
 * Keeps strings in the private "icon_preference" SharedPreferences file. saveData writes a value
 * under a key, and getString reads it back with an optional default. Every instance reads and
 * writes that same file.
 */
package com.solnetec.icon.changer.custom.iconpack.info

import android.content.Context
import android.content.SharedPreferences

/**
 * The strings shared by the editors, the preview and the widget, kept in SharedPreferences.
 */
class IconPreference private constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("icon_preference", Context.MODE_PRIVATE)

    fun saveData(key: String, value: String?) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getString right after this already sees the new value.
        preferences.edit().putString(key, value).apply()
    }

    fun getString(key: String, defaultValue: String? = null): String? {
        return preferences.getString(key, defaultValue)
    }

    companion object {
        fun getInstance(context: Context): IconPreference? {
            // Each call builds a new instance on the application context, so no Activity is kept
            // alive by it.
            return IconPreference(context.applicationContext)
        }
    }
}
