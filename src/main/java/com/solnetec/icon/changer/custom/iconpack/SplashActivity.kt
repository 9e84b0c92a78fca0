/*
 * Shows a timed splash screen while the Mobile Ads SDK initialises, then moves on to MainActivity.
 * When the splash completes, an app-open ad is offered through MyApplication.showAdIfAvailable,
 * and MainActivity starts only from that listener's callback. If the application object is not a
 * MyApplication, MainActivity starts at once. Either way the splash activity finishes, so it is
 * not left on the back stack.
 */
package com.solnetec.icon.changer.custom.iconpack

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.solnetec.icon.changer.custom.iconpack.info.MyApplication
import com.rbddevs.splashy.Splashy
import com.skydoves.progressview.ProgressView

class SplashActivity : AppCompatActivity() {

    lateinit var progressBar : ProgressView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        MobileAds.initialize(
            this
        ) { initializationStatus: InitializationStatus? -> }

        setSplashy()

    }

    private fun setSplashy() {
        Splashy(this)
            .setLogo(R.drawable.splash_icon).setTitle("Icon Changer").setTitleColor("#282252")
            .setBackgroundColor(R.color.trans).setTitleSize(24f).setLogoWHinDp(150, 150)
            .setProgressColor(R.color.purple_200).showLogo(true)
            .setAnimation(Splashy.Animation.SLIDE_IN_LEFT_RIGHT, 2000).setFullScreen(true)
            .showProgress(true)
            .setTime(8000).show()
        Splashy.onComplete(object : Splashy.OnComplete {
            override fun onComplete() {

                // The as? cast yields null for any other Application class, which takes the direct
                // route below.
                if (application as? MyApplication == null) {
                    Log.e("LOG_TAG", "Failed to cast application to MyApplication.")
                    // Proceed to next activity.
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    finish()
                    return
                }

                (application as MyApplication).showAdIfAvailable(
                    this@SplashActivity,
                    object : MyApplication.OnShowAdCompleteListener {
                        // Navigation waits until MyApplication reports the ad flow as complete.
                        override fun onShowAdComplete() {
                            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                            finish()
                        }
                    })


            }
        })
    }


}
