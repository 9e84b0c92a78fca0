/*
 * Main screen: a title, a rate button, a banner ad and a bottom bar that swaps four fragments in
 * R.id.container. onCreate starts getAllPackage. It shows a non-cancelable progress dialog, fills
 * the shared apps list from PackageInformation, and only then wires the bottom bar and shows the
 * icon pack fragment. A tap on the rate button sets HelperCheck.check to false and shows the rate
 * dialog. Back sets it to true and shows the rate dialog until the "star" preference is true, then
 * an exit dialog.
 */
package com.solnetec.icon.changer.custom.iconpack

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import angtrim.com.fivestarslibrary.NegativeReviewListener
import angtrim.com.fivestarslibrary.ReviewListener

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solnetec.icon.changer.custom.iconpack.async.AsyncTaskCoroutine
import com.solnetec.icon.changer.custom.iconpack.fragment.CreateIconFragment
import com.solnetec.icon.changer.custom.iconpack.fragment.IconPackFragment
import com.solnetec.icon.changer.custom.iconpack.fragment.MyCreationFragment
import com.solnetec.icon.changer.custom.iconpack.info.PackageInfo
import com.solnetec.icon.changer.custom.iconpack.info.PackageInformation
import com.solnetec.icon.changer.custom.iconpack.rateus.DialogExit
import com.solnetec.icon.changer.custom.iconpack.rateus.RateDialogFrag
import com.solnetec.icon.changer.custom.iconpack.rateus.RateDialogManager

class MainActivity : AppCompatActivity(), ReviewListener, NegativeReviewListener {

    lateinit var navigation: BottomNavigationView
    lateinit var packageInformation: PackageInformation

    /**
     * Not assigned in this class; it is handed to showRateDialog as it stands.
     */
    var rating: Bundle? = null
    private lateinit var sharedPreferences: SharedPreferences

    lateinit var mAdView: AdView

    private lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The "star" flag read in onBackPressed lives in this preference file.
        sharedPreferences = getSharedPreferences("translator", Context.MODE_PRIVATE)

        loadBanner(this)
        findViewById<ImageView>(R.id.img_rate).setOnClickListener {
            HelperCheck.check = false
            RateDialogManager.showRateDialog(this, rating)
        }
        findViewById<TextView>(R.id.tv_title).text = "Icon Changer"
        packageInformation = PackageInformation(this)


        // Must follow the packageInformation assignment, since the loader reads it.
        getAllPackage()
    }

    /**
     * Called only after the app list has loaded, so the bottom bar does nothing until then.
     * Returning true marks the tapped item as selected; false leaves the selection unchanged.
     */
    private fun initComponent() {
        navigation = findViewById(R.id.bottom_navigation)
        navigation.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.iconPack -> {
                    loadFragment(IconPackFragment())
                    findViewById<TextView>(R.id.tv_title).text = "Icon Changer"
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.createIcon -> {

                    // The "app" and "gallery" tabs use the same fragment class and differ only in
                    // the mode string passed in.
                    loadFragment(CreateIconFragment("app"))
                    findViewById<TextView>(R.id.tv_title).text = "App"
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.gallery -> {

                    loadFragment(CreateIconFragment("gallery"))
                    findViewById<TextView>(R.id.tv_title).text = "Gallery"
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.myCreation -> {

                    loadFragment(MyCreationFragment())
                    findViewById<TextView>(R.id.tv_title).text = "My Creation"
                    return@setOnNavigationItemSelectedListener true
                }
                else -> {
                    return@setOnNavigationItemSelectedListener false
                }
            }
        }
    }

    private fun loadFragment(fragment: Fragment) {
        // load fragment
        val transaction = supportFragmentManager.beginTransaction()
        // replace removes whatever fragment is in the container first, so only one tab's fragment
        // is ever attached there.
        transaction.replace(R.id.container, fragment)
        transaction.commit()
    }

    override fun onBackPressed() {
        // Because check is set true just above, the inner test always passes once "star" is true,
        // so the exit dialog then appears. super.onBackPressed is never called, so Back alone
        // never closes this screen.
        HelperCheck.check = true
        if (!sharedPreferences.getBoolean("star", false)) {
            RateDialogManager.showRateDialog(this, rating)
        } else {
            if (HelperCheck.check) {
                val fragManager: FragmentManager = getFragManager(this)
                val exitDialog = DialogExit()
                exitDialog.setCancelable(false)
                exitDialog.show(fragManager, RateDialogFrag.KEY)
            }
        }
    }

    private fun getFragManager(context: Context): FragmentManager {
        // The cast holds only for an AppCompatActivity; the one caller passes this activity.
        return (context as AppCompatActivity).supportFragmentManager
    }

    override fun onNegativeReview(stars: Int) {

    }

    override fun onReview(stars: Int) {

    }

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
        // Closes the loading dialog so its window does not outlive the activity.
        progressDialog.dismiss()
        super.onDestroy()
    }

    companion object {
        /**
         * Replaced as a whole when loading finishes and empty until then; other screens read it by
         * this shared reference.
         */
        var apps = ArrayList<PackageInfo>()
    }


    private fun getAllPackage() {
        // The anonymous task keeps a reference to this activity, hence the lint suppression. Its
        // Int parameters and Boolean result carry no data, and doInBackground always returns true.
        @SuppressLint("StaticFieldLeak") val asyncTaskCoroutine: AsyncTaskCoroutine<Int, Boolean?> =
            object : AsyncTaskCoroutine<Int, Boolean?>() {
                override fun doInBackground(vararg params: Int?): Boolean {
                    apps = packageInformation.installedApps
                    return true
                }

                // Created here rather than in onCreate, so onDestroy's dismiss relies on this
                // having run.
                override fun onPreExecute() {
                    progressDialog = ProgressDialog(this@MainActivity)
                    progressDialog.setTitle("Loading Apps")
                    progressDialog.setMessage("Loading ...")
                    progressDialog.setCancelable(false)
                    progressDialog.show()
                }

                // Runs the screen setup only after the apps are loaded, so fragments and the
                // bottom bar see a filled list.
                override fun onPostExecute(result: Boolean?) {
                    // A screen destroyed meanwhile shows nothing; a recreated one loads the apps
                    // itself.
                    if (isDestroyed) return
                    progressDialog.dismiss()
                    initComponent()

                    // Opens the first tab directly, without going through the navigation listener;
                    // the title was already set in onCreate.
                    loadFragment(IconPackFragment())
                }
            }
        asyncTaskCoroutine.execute()
    }
}
