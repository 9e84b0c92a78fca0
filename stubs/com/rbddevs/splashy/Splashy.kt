// Stand-in for the Splashy splash-screen library: shows a logo, a title and a progress bar over the
// activity on a background colour for setTime ms, then calls the listener set with Splashy.onComplete.
package com.rbddevs.splashy

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat

class Splashy(private val activity: Activity) {

    enum class Animation { SLIDE_IN_LEFT_RIGHT }

    interface OnComplete {
        fun onComplete()
    }

    companion object {
        private var listener: OnComplete? = null

        @JvmStatic
        fun onComplete(listener: OnComplete) {
            this.listener = listener
        }
    }

    private var logoRes = 0
    private var title = ""
    private var titleColor = Color.BLACK
    private var backgroundColorRes = 0
    private var titleSize = 20f
    private var logoWidthDp = 100
    private var logoHeightDp = 100
    private var progressColorRes = 0
    private var showLogo = true
    private var animation: Animation? = null
    private var animationDuration = 0L
    private var fullScreen = false
    private var showProgress = false
    private var time = 2000L

    fun setLogo(drawableRes: Int) = apply { logoRes = drawableRes }
    fun setTitle(title: String) = apply { this.title = title }
    fun setTitleColor(color: String) = apply { titleColor = Color.parseColor(color) }
    fun setBackgroundColor(colorRes: Int) = apply { backgroundColorRes = colorRes }
    fun setTitleSize(sizeSp: Float) = apply { titleSize = sizeSp }
    fun setLogoWHinDp(width: Int, height: Int) = apply { logoWidthDp = width; logoHeightDp = height }
    fun setProgressColor(colorRes: Int) = apply { progressColorRes = colorRes }
    fun showLogo(show: Boolean) = apply { showLogo = show }
    fun setAnimation(animation: Animation, duration: Long) = apply { this.animation = animation; animationDuration = duration }
    fun setFullScreen(fullScreen: Boolean) = apply { this.fullScreen = fullScreen }
    fun showProgress(show: Boolean) = apply { showProgress = show }
    fun setTime(ms: Long) = apply { time = ms }

    fun show() {
        if (fullScreen) activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            isClickable = true
            if (backgroundColorRes != 0) setBackgroundColor(ContextCompat.getColor(activity, backgroundColorRes))
        }
        if (showLogo && logoRes != 0) {
            val logo = ImageView(activity).apply { setImageResource(logoRes) }
            root.addView(logo, LinearLayout.LayoutParams(dp(logoWidthDp), dp(logoHeightDp)))
            if (animation == Animation.SLIDE_IN_LEFT_RIGHT) {
                logo.startAnimation(TranslateAnimation(
                    android.view.animation.Animation.RELATIVE_TO_PARENT, -1f,
                    android.view.animation.Animation.RELATIVE_TO_PARENT, 0f,
                    android.view.animation.Animation.ABSOLUTE, 0f,
                    android.view.animation.Animation.ABSOLUTE, 0f).apply { duration = animationDuration })
            }
        }
        root.addView(TextView(activity).apply {
            text = title
            setTextColor(titleColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize)
            gravity = Gravity.CENTER
        })
        if (showProgress) {
            root.addView(ProgressBar(activity).apply {
                isIndeterminate = true
                if (progressColorRes != 0) {
                    indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, progressColorRes))
                }
            })
        }
        activity.addContentView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        Handler(Looper.getMainLooper()).postDelayed({ listener?.onComplete() }, time)
    }

    private fun dp(value: Int) = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), activity.resources.displayMetrics).toInt()
}
