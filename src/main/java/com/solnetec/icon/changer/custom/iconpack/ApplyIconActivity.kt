/*
 * Lets the user choose one app from MainActivity.apps and put an image from the app's assets on
 * the home screen as that app's icon. The asset path comes in the "position" extra. onCreate
 * decodes the image and builds the list, and a row tap calls back onApplyIconClick. Below Android
 * O that sends the launcher's INSTALL_SHORTCUT broadcast. From O on it stores the app name,
 * package and compressed image in IconPreference and asks the launcher to pin an IconWidget. The
 * banner ad is paused, resumed and destroyed with the activity.
 */
package com.solnetec.icon.changer.custom.iconpack

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.RemoteViews

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.solnetec.icon.changer.custom.iconpack.adapter.ApplyIconAdapter
import com.solnetec.icon.changer.custom.iconpack.info.IconPreference
import com.solnetec.icon.changer.custom.iconpack.info.IconWidget
import com.solnetec.icon.changer.custom.iconpack.info.PackageInfo

import java.io.ByteArrayOutputStream

class ApplyIconActivity : AppCompatActivity(), ApplyIconAdapter.ApplyIconInterface {

    lateinit var rv_package: RecyclerView
    lateinit var mAdView: AdView

    /**
     * Decoded once in onCreate and reused for every tap, so all shortcuts made from this screen
     * share one image.
     */
    lateinit var bitmap: Bitmap

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_apply_icon)

        loadBanner(this)
        rv_package = findViewById(R.id.rv_choose_app)
        init()

        // Despite its name, the "position" extra holds an asset path; a missing extra throws at
        // the !!, and a missing asset makes assets.open throw.
        val inputStream = assets.open(intent.extras!!.getString("position") !!)
        // load the chosen asset image as a Bitmap
        bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
    }
    private fun init() {
        // The adapter's row positions are looked up in this same MainActivity.apps list when a row
        // is tapped.
        val applyIconAdapter = ApplyIconAdapter(MainActivity.apps, this)
        rv_package.layoutManager = LinearLayoutManager(this)
        rv_package.setHasFixedSize(true)
        rv_package.adapter = applyIconAdapter

    }
    override fun onApplyIconClick(position: Int) {
        IconEditorActivity.position = position
        // The platform level picks the mechanism: on API 25 the legacy shortcut broadcast is used,
        // and on API 26 or later the pinned widget is requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            shortcutCreate(bitmap,position)
        }else{
            createWidget(bitmap,position)
        }
    }
    fun createWidget(bitmap: Bitmap, position: Int) {

        val appWidgetManager = this.getSystemService(AppWidgetManager::class.java)
        val myProvider = ComponentName(this, IconWidget::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // When the launcher cannot pin widgets, nothing is saved and nothing is shown.
                if (appWidgetManager.isRequestPinAppWidgetSupported) {
                    // The app name, package and icon are saved under fixed keys before the pin
                    // request is sent, so each new request overwrites the previous values.
                    IconPreference.getInstance(this)?.saveData(
                        "app_name",
                        MainActivity.apps[position].appName
                    )
                    IconPreference.getInstance(this) !!.saveData(
                        "app_package",
                        MainActivity.apps[position].packageName
                    )
                    val stream = ByteArrayOutputStream()
                    // The icon is written as WEBP at quality 20, then Base64 with DEFAULT flags,
                    // which adds line breaks, so it fits in a string preference.
                    bitmap.compress(Bitmap.CompressFormat.WEBP, 20, stream)
                    IconPreference.getInstance(this) !!
                        .saveData(
                             "app_icon",
                             Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
                         )

                    // The broadcast uses an action scoped to this package. FLAG_MUTABLE lets the
                    // launcher add extras such as the new widget id when it fires the callback.
                    // Request code 0 means repeated requests reuse one PendingIntent.
                    val pinnedShortcutCallbackIntent: Intent =
                        Intent("ACTION_SHORTCUT_ADDED_CALLBACK").setPackage(packageName)
                    val successCallback = PendingIntent.getBroadcast(this, 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_MUTABLE)

                    val bundle: Bundle = Bundle()

                    val remoteViews = RemoteViews(this.packageName, R.layout.icon_widget)
                    remoteViews.setImageViewBitmap(R.id.img, bitmap)
                    remoteViews.setTextViewText(R.id.name,MainActivity.apps[position].appName)
                    // The launcher shows this preview in its pin dialog.
                    bundle.putParcelable(AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,remoteViews)
                    // Only asks the launcher; the widget appears after the user confirms in the
                    // launcher's dialog.
                    appWidgetManager.requestPinAppWidget(myProvider,bundle,successCallback)

                }
            } catch (e: IllegalStateException) {
            }
        }
    }
    /**
     * Builds a legacy launcher shortcut that opens the chosen app under its own name but with the
     * decoded bitmap as its icon.
     */
    private fun shortcutCreate(bitmap: Bitmap, position: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // getLaunchIntentForPackage returns null for a package with no launcher activity, and
            // the !! then throws.
            val shortcutIntent: Intent = packageManager.getLaunchIntentForPackage(MainActivity.apps[position].packageName) !!
            shortcutIntent.setAction(Intent.ACTION_MAIN)
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME,MainActivity.apps[position].appName)
            var addIntent: Intent = Intent()
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME,MainActivity.apps[position].appName)
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, bitmap)
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent)
            addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT")
            addIntent.putExtra("duplicate", false) //may it's already there so don't duplicate
            applicationContext.sendBroadcast(addIntent)
        }
    }
    /**
     * Must run after setContentView, because it looks up adView in the inflated layout; it also
     * assigns mAdView, which the lifecycle methods below use.
     */
    fun loadBanner(context: Context?) {
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
    }
    override fun onPause() {

        // pause the Banner View when activity is minimized
        if (mAdView != null) {
            mAdView.pause()
        }
        super.onPause()

    }
    override fun onResume() {
        if (mAdView != null) {
            mAdView.resume()
        }
        super.onResume()

    }
    override fun onDestroy() {
        // destroy the Banner View when activity is destroyed
        if (mAdView != null) {
            mAdView.destroy()
        }
        super.onDestroy()
    }
}
