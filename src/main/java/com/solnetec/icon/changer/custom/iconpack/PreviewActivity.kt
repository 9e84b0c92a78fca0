/*
 * Shows the icon bitmap held in IconEditorActivity.screenshot next to the app name passed in the
 * launching intent, and lets the user place it on the home screen. onCreate wires the views and
 * the apply button, which goes to shortcutCreate below API 26 and to createWidget from API 26 on.
 * createWidget stores the name, package and a compressed copy of the bitmap in IconPreference,
 * then asks the launcher to pin an IconWidget. A banner ad is loaded in onCreate through
 * loadBanner, and mAdView is then paused, resumed and destroyed from the lifecycle callbacks, so
 * loadBanner has to run before any of them.
 */
package com.solnetec.icon.changer.custom.iconpack

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.widget.Button
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.solnetec.icon.changer.custom.iconpack.IconEditorActivity.Companion.position
import com.solnetec.icon.changer.custom.iconpack.IconEditorActivity.Companion.screenshot
import com.solnetec.icon.changer.custom.iconpack.info.IconPreference
import com.solnetec.icon.changer.custom.iconpack.info.IconWidget

import java.io.ByteArrayOutputStream

class PreviewActivity : AppCompatActivity() {
    private lateinit var prevImage : ImageView
    private lateinit var prevApply : Button
    private lateinit var prevName : TextView
    private lateinit var prevBack : ImageView
    /**
     * Both are filled from intent extras in onCreate; packName is the target app's package, used
     * to build its launch intent.
     */
    private lateinit var appName: String
    private lateinit var packName: String

    lateinit var mAdView : AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview)

        prevImage = findViewById(R.id.prev_img)
        prevApply = findViewById(R.id.prev_apply)
        prevName = findViewById(R.id.prev_name)
        prevBack = findViewById(R.id.prev_back)

        // getStringExtra gives null for a missing extra, and toString then turns that into the
        // text "null" rather than failing.
        packName = intent.getStringExtra("package").toString()
        appName = intent.getStringExtra("appName").toString()

        loadBanner(this)


        prevApply.setOnClickListener {
            // Below API 26 the legacy shortcut broadcast is used; from API 26 on a widget is
            // pinned instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                shortcutCreate()
            }else
                createWidget()
        }

        prevBack.setOnClickListener { onBackPressed() }
        prevImage.setImageBitmap(IconEditorActivity.screenshot)
        prevName.text = appName
    }

    private fun createWidget() {
        val appWidgetManager = getSystemService(AppWidgetManager::class.java)
        val myProvider = ComponentName(this, IconWidget::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                if (appWidgetManager.isRequestPinAppWidgetSupported) {
                    // Name, package and icon are saved under fixed keys before the pin request is
                    // made, so all three are already stored when the launcher handles it.
                    IconPreference.getInstance(this)?.saveData("app_name", appName)
                    IconPreference.getInstance(this)!!.saveData("app_package", packName)
                    val stream = ByteArrayOutputStream()
                    // WEBP at quality 20 keeps the stored copy small, and the bytes are then
                    // Base64-encoded into a String for saveData.
                    screenshot.compress(Bitmap.CompressFormat.WEBP , 20, stream)
                    val byteArr = stream.toByteArray()
                    val encodedImage: String = Base64.encodeToString(byteArr,Base64.DEFAULT)
                    IconPreference.getInstance(this)!!.saveData("app_icon", encodedImage)

                    // setPackage limits the callback broadcast to this app's own package.
                    val pinnedWidgetCallbackIntent = Intent("ACTION_SHORTCUT_ADDED_CALLBACK")
                        .setPackage(packageName)

                    val successCallback = PendingIntent.getBroadcast(
                        this,
                        0,
                        pinnedWidgetCallbackIntent,
                        PendingIntent.FLAG_MUTABLE
                    )
                    // The RemoteViews preview uses the same bitmap and name as the stored data and
                    // is passed as EXTRA_APPWIDGET_PREVIEW, so the pin request can show what the
                    // widget will look like.
                    val appExtras = Bundle()
                    val remoteViews = RemoteViews(packageName,R.layout.icon_widget)
                    remoteViews.setImageViewBitmap(R.id.img, screenshot)
                    remoteViews.setTextViewText(R.id.name, appName)
                    appExtras.putParcelable(AppWidgetManager.EXTRA_APPWIDGET_PREVIEW, remoteViews)
                    // If this request throws IllegalStateException, the catch below ends the
                    // method without any further action.
                    appWidgetManager.requestPinAppWidget(myProvider, appExtras, successCallback)
                }
            } catch (ignored: IllegalStateException) {

            }
        }
    }

    /**
     * Builds a launch intent for packName and asks the launcher for a shortcut to it, showing the
     * screenshot bitmap and labelled with MainActivity.apps[position].appName rather than appName.
     */
    private fun shortcutCreate() {
        val launchIntent =
            packageManager.getLaunchIntentForPackage(packName)
        // Before API 26 the request is the INSTALL_SHORTCUT broadcast, with the icon scaled to 128
        // by 128 pixels; from API 26 it goes through ShortcutManager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            launchIntent!!.putExtra(
                Intent.EXTRA_SHORTCUT_NAME,
                System.currentTimeMillis().toString()
            )
            val intent = Intent("com.android.launcher.action.INSTALL_SHORTCUT")
            intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, MainActivity.apps[position].appName)
            intent.putExtra(
                Intent.EXTRA_SHORTCUT_ICON, Bitmap.createScaledBitmap(
                    screenshot,
                    128,
                    128,
                    true))
            intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent)
            sendBroadcast(intent)
        } else {
            // An empty label skips the request entirely.
            if (MainActivity.apps[position].appName!!.isNotEmpty()) {
                val shortcutManager =
                    getSystemService(ShortcutManager::class.java)
                if (shortcutManager.isRequestPinShortcutSupported) {
                    // The current time in milliseconds is the shortcut ID, so requests made in
                    // different milliseconds get distinct IDs.
                    val builder = ShortcutInfo.Builder(
                        this,
                        System.currentTimeMillis().toString()
                    )
                    val shortcutInfo = builder.setIntent(launchIntent!!.setAction("ACTION_VIEW"))
                        .setIcon(Icon.createWithBitmap(screenshot))
                        .setShortLabel(MainActivity.apps[position].appName!!).build()
                    val pinnedShortcutCallbackIntent =
                        Intent("ACTION_SHORTCUT_ADDED_CALLBACK").setPackage(packageName)
                    val successCallback =
                        PendingIntent.getBroadcast(this, 0, pinnedShortcutCallbackIntent, 0)
                    shortcutManager.requestPinShortcut(shortcutInfo, successCallback.intentSender)
                }
            }
        }


    }

    /**
     * Looks up the banner view in the current layout and starts loading an ad into it, so it must
     * run after setContentView.
     */
    fun loadBanner(context: Context) {
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
    }

    /**
     * Called when leaving the activity
     */
    override fun onPause() {
        mAdView.pause()
        super.onPause()
    }

    /**
     * Called when returning to the activity
     */
    override fun onResume() {
        mAdView.resume()
        super.onResume()
    }

    /**
     * Called before the activity is destroyed
     */
    override fun onDestroy() {
        mAdView.destroy()
        super.onDestroy()
    }
}
