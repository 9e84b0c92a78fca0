/*
 * Runs the icon editor screen, where the user layers a shape, an optional theme overlay, an app
 * logo and overlay text over one launcher app's icon, then saves the result. onCreate binds the
 * views, fills the shape, logo, colour and theme pickers from assets and wires the tab buttons and
 * seek bars; the adapter callbacks then change the layers in place. Saving goes from the save icon
 * through a permission check, a rename dialog and a second permission check to IconGenerator. That
 * task renders the layout, captures it into the shared screenshot and offers a proceed button.
 * Proceed either shows an interstitial ad or opens PreviewActivity directly, passing the app's
 * package and the chosen name.
 */
package com.solnetec.icon.changer.custom.iconpack

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.solnetec.icon.changer.custom.iconpack.adapter.ColorPickerAdapter
import com.solnetec.icon.changer.custom.iconpack.adapter.LogoAdapter
import com.solnetec.icon.changer.custom.iconpack.adapter.SelectShapeAdapter
import com.solnetec.icon.changer.custom.iconpack.adapter.ThemeAdapter
import com.solnetec.icon.changer.custom.iconpack.async.AsyncTaskCoroutine
import com.solnetec.icon.changer.custom.iconpack.async.Generator
import com.solnetec.icon.changer.custom.iconpack.info.ShortcutAddedReceiver
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions

import java.io.FileNotFoundException
import java.io.IOException

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Takes the callbacks of all four picker adapters. Each callback changes one layer: a shape sets
 * the base, a theme is blended onto it, a logo replaces the foreground, and a colour tints either
 * the text or the logo depending on the open panel.
 */
class IconEditorActivity : AppCompatActivity(), SelectShapeAdapter.ShapeListener,
    ThemeAdapter.ThemeListener,
    LogoAdapter.LogoListener, ColorPickerAdapter.ColorPickerClickListener {
    private lateinit var btnStyle: Button
    private lateinit var btnPattern: Button
    private lateinit var rvLogo: RecyclerView
    private lateinit var rvColor: RecyclerView
    private lateinit var rvShapes: RecyclerView
    private lateinit var rvTextColor: RecyclerView
    private lateinit var linear_patten: LinearLayout
    private lateinit var linear_style: LinearLayout
    private lateinit var btnTheme: Button
    private lateinit var linear_theme: LinearLayout
    private lateinit var saveImage: ImageView
    /**
     * Theme bitmap last picked; it is set only when a base shape exists, just before
     * ProcessingBitmap reads it.
     */
    private lateinit var overlay: Bitmap
    /**
     * Bitmaps decoded from the "logo" asset folder, in the order assets.list returns them;
     * LogoAdapter receives this same list.
     */
    var logoList: ArrayList<Bitmap> = ArrayList()
    /**
     * Shape bitmaps from the "shape" asset folder; SelectShapeAdapter shows them.
     */
    var iconListShape: ArrayList<Bitmap> = ArrayList()
    /**
     * Theme bitmaps from the "Theme" asset folder; ThemeAdapter shows them.
     */
    var themeList: ArrayList<Bitmap> = ArrayList()

    private lateinit var bgEditImage: ImageView
    private lateinit var imgLogo: ImageView
    private lateinit var seekResize: SeekBar
    private lateinit var seekBgResize: SeekBar
    /**
     * Last logo scale from seekBgResize, in the range 0.5 to 1.5; onCreate applies its starting
     * value of 1 to all three layers.
     */
    private var scale = 1f
    /**
     * Shape chosen most recently. It stays null until the first shape pick, and onThemeClick
     * ignores themes until then. A null shape pick clears the view but keeps this value.
     */
    private var baseImage: Bitmap? = null
    private lateinit var bgTheme: ImageView
    private lateinit var overlayEditText: EditText
    private lateinit var textOverlay: TextView
    private lateinit var overlayTextSeek: SeekBar
    /**
     * Set anew on each IconGenerator run, for the app at the current position.
     */
    private var generator: Generator? = null
    /**
     * Progress dialog built by IconGenerator.onPreExecute; showDialog uses a separate local dialog
     * of its own.
     */
    private lateinit var dialog: Dialog
    /**
     * Gets one false entry for each decoded shape in getImage.
     */
    private val check = ArrayList<Boolean>()
    /**
     * Holds a loaded interstitial until it is shown or fails. When it is null, proceed opens the
     * preview without an ad.
     */
    var interstitialAd: InterstitialAd? = null
    private lateinit var rlLayout: RelativeLayout;


    /**
     * Storage permissions checked before the rename dialog opens.
     */
    var permissions: Array<String> = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )


    /**
     * Views of the progress dialog. onPreExecute binds them, so onPostExecute must run after it.
     */
    lateinit var pProceed: Button
    lateinit var pProgress: ProgressBar
    lateinit var pComplete: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_icon_editor)

        rvShapes = findViewById(R.id.rv_shape)
        linear_patten = findViewById(R.id.l_pattern)
        linear_style = findViewById(R.id.l_style)
        linear_theme = findViewById(R.id.linear_theme)
        btnStyle = findViewById(R.id.btn_shape)
        btnPattern = findViewById(R.id.btn_pattern)
        btnTheme = findViewById(R.id.btn_theme)
        rvLogo = findViewById(R.id.rv_patternLogo)
        rvColor = findViewById(R.id.rv_patternColor)
        bgEditImage = findViewById(R.id.bg_edit_image)
        imgLogo = findViewById(R.id.img_icon)
        seekResize = findViewById(R.id.seek_resizer)
        seekBgResize = findViewById(R.id.seek_resizer_bg)
        saveImage = findViewById(R.id.img_save)
        rlLayout = findViewById(R.id.rl_layout)
        bgTheme = findViewById(R.id.bg_theme_image)
        rvTextColor = findViewById(R.id.rv_text_color)
        textOverlay = findViewById(R.id.icon_text)
        overlayEditText = findViewById(R.id.overlay_edit)
        overlayTextSeek = findViewById(R.id.overly_text_seek)
        rvTheme = findViewById(R.id.rv_theme)


        loadAd()

        // Each getter launches in its own main-thread scope, so runBlocking returns once the four
        // launches are queued. The pickers are filled on the main thread after onCreate returns,
        // and their lists are still empty while the rest of onCreate runs.
        runBlocking {
            getImage()
            getLogo()
            getColor()
            getAllTheme()
        }

        bgEditImage.scaleX = scale
        bgEditImage.scaleY = scale
        imgLogo.scaleX = scale
        imgLogo.scaleY = scale
        bgTheme.scaleX = scale
        bgTheme.scaleY = scale
        // Index into MainActivity.apps, stored in the companion so the generator and preview
        // intents read the same app. It falls back to 0 when the extra is missing.
        position = intent.getIntExtra("position", 0)
        imgLogo.setImageDrawable(MainActivity.apps[position].icon)


        // Each tab first calls showLayout to hide every panel and reset every button, then shows
        // its own panel and highlights itself. The shape and pattern tabs show the logo and hide
        // the text; the theme tab does the reverse.
        btnStyle.setOnClickListener {
            showLayout()
            imgLogo.visibility = View.VISIBLE
            linear_style.visibility = View.VISIBLE
            textOverlay.visibility = View.GONE
            btnStyle.setBackgroundColor(resources.getColor(R.color.darkBlueGrey))
            btnStyle.setTextColor(resources.getColor(R.color.white))

        }

        findViewById<ImageView>(R.id.edit_back).setOnClickListener { onBackPressed() }

        btnPattern.setOnClickListener {
            showLayout()
            imgLogo.visibility = View.VISIBLE
            textOverlay.visibility = View.GONE
            linear_patten.visibility = View.VISIBLE
            btnPattern.setBackgroundColor(
                resources.getColor(R.color.darkBlueGrey)
            )
            btnPattern.setTextColor(resources.getColor(R.color.white))
        }
        // With the theme panel open, colour picks go to the overlay text instead of the logo,
        // because onColorPickerClickListener checks this panel's visibility.
        btnTheme.setOnClickListener {
            showLayout()
            linear_theme.visibility = View.VISIBLE
            textOverlay.visibility = View.VISIBLE
            imgLogo.visibility = View.GONE
            btnTheme.setBackgroundColor(
                resources.getColor(R.color.darkBlueGrey)
            )
            btnTheme.setTextColor(resources.getColor(R.color.white))
        }
        seekResize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Maps progress to a scale of progress / 100 + 0.5, so 0 gives 0.5, 50 gives 1.0
                // and 100 gives 1.5. This bar scales all three layers together and leaves the
                // scale field unchanged.
                val layersScale = abs((progress / 100f) + 0.5f)
                bgEditImage.scaleX = layersScale
                bgEditImage.scaleY = layersScale
                imgLogo.scaleX = layersScale
                imgLogo.scaleY = layersScale
                bgTheme.scaleX = layersScale
                bgTheme.scaleY = layersScale

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
        seekBgResize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Same mapping as the layer bar, but this bar stores the result in scale and
                // resizes only the logo; a later move of the other bar overrides it.
                scale = abs((progress / 100f) + 0.5f)
                imgLogo.scaleX = scale
                imgLogo.scaleY = scale
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        // The first permission check only gates the rename dialog; saving runs after a second
        // check inside it.
        saveImage.setOnClickListener {
            Permissions.check(this /*context*/,
                permissions,
                null /*rationale*/,
                null /*options*/,
                object : PermissionHandler() {

                    override fun onGranted() {
                        showDialog()
                    }
                })
        }

        overlayEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Copies every edit straight to the overlay text, so clearing the field clears the
                // text too.
                textOverlay.text = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        overlayTextSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The progress value becomes the text size unchanged, so progress 0 gives a size
                // of 0.
                textOverlay.textSize = progress.toFloat()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    /**
     * Decodes every file in the shape asset folder and then attaches the adapter. An IOException
     * on any file skips the adapter, though the list keeps the shapes decoded before the failure.
     */
    private fun getImage() {

        CoroutineScope(Dispatchers.Main).launch {
            rvShapes.layoutManager =
                LinearLayoutManager(this@IconEditorActivity, LinearLayoutManager.HORIZONTAL, false)
            try {
                val files = assets.list("shape")
                // On the first call the list is empty, so add(index, …) appends in listing order.
                files!!.forEachIndexed { index, name ->
                    val ims = this@IconEditorActivity.assets.open("shape/$name")
                    val bitmap = ims.use { BitmapFactory.decodeStream(it) }
                    iconListShape.add(index, bitmap)
                    check.add(false)
                }
                rvShapes.adapter =
                    SelectShapeAdapter(iconListShape, this@IconEditorActivity)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun getLogo() {

        CoroutineScope(Dispatchers.Main).launch {
            rvLogo.layoutManager =
                LinearLayoutManager(this@IconEditorActivity, LinearLayoutManager.HORIZONTAL, false)
            try {
                val files = assets.list("logo")
                files!!.forEachIndexed { index, name ->
                    val ims = this@IconEditorActivity.assets.open("logo/$name")
                    val bitmap = ims.use { BitmapFactory.decodeStream(it) }
                    logoList.add(index, bitmap)
                }
                rvLogo.adapter =
                    LogoAdapter(logoList, this@IconEditorActivity)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Both colour strips report to this activity. onColorPickerClickListener therefore cannot tell
     * which strip was tapped, and it picks its target from the open panel.
     */
    private fun getColor() {

        CoroutineScope(Dispatchers.Main).launch {
            rvColor.layoutManager =
                LinearLayoutManager(this@IconEditorActivity, LinearLayoutManager.HORIZONTAL, false)
            rvColor.adapter =
                ColorPickerAdapter(this@IconEditorActivity)
            rvTextColor.layoutManager =
                LinearLayoutManager(this@IconEditorActivity, LinearLayoutManager.HORIZONTAL, false)
            rvTextColor.adapter =
                ColorPickerAdapter(this@IconEditorActivity)
        }
    }

    private lateinit var rvTheme: RecyclerView
    /**
     * Loads the theme strip the same way getImage loads shapes. The folder name is case-sensitive,
     * because asset paths are.
     */
    private fun getAllTheme() {

        CoroutineScope(Dispatchers.Main).launch {
            rvTheme.layoutManager =
                LinearLayoutManager(this@IconEditorActivity, LinearLayoutManager.HORIZONTAL, false)
            try {
                val files = assets.list("Theme")
                files!!.forEachIndexed { index, name ->
                    val ims = this@IconEditorActivity.assets.open("Theme/$name")
                    val bitmap = ims.use { BitmapFactory.decodeStream(it) }
                    themeList.add(index, bitmap)
                }
                rvTheme.adapter =
                    ThemeAdapter(themeList, this@IconEditorActivity)
            } catch (e: IOException) {
                e.printStackTrace()

            }
        }
    }

    /**
     * Resets the editor tabs to a neutral state: all three panels are hidden and all buttons are
     * drawn white with black text. A tab handler then shows its own panel and highlights itself.
     */
    private fun showLayout() {
        linear_style.visibility = View.GONE
        linear_patten.visibility = View.GONE
        linear_theme.visibility = View.GONE
        btnStyle.setBackgroundColor(resources.getColor(R.color.white_100))
        btnStyle.setTextColor(resources.getColor(R.color.black))
        btnPattern.setBackgroundColor(resources.getColor(R.color.white_100))
        btnPattern.setTextColor(resources.getColor(R.color.black))
        btnTheme.setBackgroundColor(resources.getColor(R.color.white_100))
        btnTheme.setTextColor(resources.getColor(R.color.black))

    }

    /**
     * A shape pick becomes the new base for theme blending. Any theme layer view is cleared, and
     * the background is made transparent so only the shape bitmap shows.
     */
    override fun onShapeClickListener(bitmap: Bitmap?) {
        if (bitmap == null) {
            bgEditImage.setImageBitmap(null)
        } else {
            baseImage = bitmap

            bgTheme.setImageBitmap(null)
            bgEditImage.setImageBitmap(bitmap)
            bgEditImage.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * A null theme restores the plain base shape. A real theme is blended only once a shape has
     * been chosen; before that, the pick is ignored.
     */
    override fun onThemeClick(bitmap: Bitmap?) {
        if (bitmap == null) {
            bgEditImage.setImageBitmap(baseImage)
        } else {
            if (baseImage != null) {
                overlay = bitmap
                ProcessingBitmap()
            }
        }
    }

    /**
     * The logo layer shows the picked bitmap, or nothing when the pick is null.
     */
    override fun onLogoClick(bitmap: Bitmap?) {
        if (bitmap == null) {
            imgLogo.setImageBitmap(null)
        } else {
            imgLogo.setImageBitmap(bitmap)
        }
    }

    /**
     * Which layer gets the colour depends on the open panel: text when the theme panel is visible,
     * otherwise a colour filter on the logo. A null colour code throws at the !! either way.
     */
    override fun onColorPickerClickListener(colorCode: Int?) {
        if (linear_theme.visibility == View.VISIBLE) {
            textOverlay.setTextColor(colorCode!!)
        } else {
            imgLogo.setColorFilter(colorCode!!);
        }
    }

    /**
     * Save task in three steps: onPreExecute opens the progress dialog and wires proceed,
     * doInBackground renders the layout through Generator, and onPostExecute reveals proceed and
     * captures the screenshot.
     */
    @SuppressLint("StaticFieldLeak")
    internal inner class IconGenerator : AsyncTaskCoroutine<Int, Boolean>() {

        /**
         * Builds a Generator for the current position and renders rlLayout under the file name the
         * generator itself produces; it always reports true.
         */
        override fun doInBackground(vararg params: Int?): Boolean {
            generator = Generator(this@IconEditorActivity, position)
            generator!!.generateImage(rlLayout, generator!!.generateFileName())
            return true
        }

        override fun onPreExecute() {
            dialog = Dialog(this@IconEditorActivity, R.style.UploadDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.progres_dialog)
            dialog.setCancelable(true)
            dialog.show()
            pProceed = dialog.findViewById(R.id.p_proceed)
            pComplete = dialog.findViewById(R.id.p_complte)
            pProgress = dialog.findViewById(R.id.p_progress)
            // Proceed shows the ad if one has loaded; the ad's dismiss callback then opens the
            // preview. Without an ad, proceed opens the preview at once and finishes this screen.
            pProceed.setOnClickListener {
                dialog.dismiss()
                if (interstitialAd != null) {
                    interstitialAd!!.show(this@IconEditorActivity)
                } else {
                    val intent =
                        Intent(this@IconEditorActivity, PreviewActivity::class.java).apply {
                            putExtra(
                                "package",
                                MainActivity.apps[position].packageName
                            )
                            putExtra(
                                "appName",
                                appIconName
                            )
                        }
                    startActivity(intent)
                    finish()
                }
            }
        }

        /**
         * Swaps the spinner for the completion text and the proceed button, then copies the layout
         * into the shared screenshot.
         */
        override fun onPostExecute(result: Boolean?) {
            pComplete.visibility = View.VISIBLE
            pProgress.visibility = View.GONE
            pProceed.visibility = View.VISIBLE
            createWidget()
        }
    }

    /**
     * Created when needed in registerShortcutAddedReceiver and set back to null on stop, so each
     * start registers a fresh receiver.
     */
    private var shortcutAddedReceiver: ShortcutAddedReceiver? = null

    override fun onStart() {
        super.onStart()
        // The receiver is registered only above Android O, i.e. API 27 and up, on every onStart;
        // onStop unregisters it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            registerShortcutAddedReceiver()
        }
    }

    override fun onStop() {
        unregisterShortcutAddedReceiver()
        super.onStop()
    }

    /**
     * Listens for the "ACTION_SHORTCUT_ADDED_CALLBACK" broadcast while the screen is started.
     */
    private fun registerShortcutAddedReceiver() {
        if (shortcutAddedReceiver == null) {
            shortcutAddedReceiver = ShortcutAddedReceiver()
        }
        registerReceiver(
            shortcutAddedReceiver,
            IntentFilter("ACTION_SHORTCUT_ADDED_CALLBACK")
        )
    }

    /**
     * The null check lets onStop run safely on API levels where onStart never registered the
     * receiver.
     */
    private fun unregisterShortcutAddedReceiver() {
        if (shortcutAddedReceiver != null) {
            unregisterReceiver(shortcutAddedReceiver)
            shortcutAddedReceiver = null
        }
    }

    /**
     * Captures the current editor layout into the shared screenshot.
     */
    fun createWidget() {
        // The drawing cache stays enabled only long enough to copy it. The copy is kept in
        // screenshot because the cache bitmap belongs to the view.
        rlLayout.setDrawingCacheEnabled(true)
        screenshot = Bitmap.createBitmap(rlLayout.getDrawingCache())
        val canvas = Canvas(screenshot)
        canvas.drawBitmap(screenshot, 0f, 0f, null)
        rlLayout.setDrawingCacheEnabled(false)
    }

    /**
     * State shared through the class: position picks the app in MainActivity.apps, screenshot
     * holds the captured layout, and appIconName holds the name entered in the rename dialog.
     * Reading appIconName before the dialog sets it throws.
     */
    companion object {
        var position = 0
        lateinit var screenshot: Bitmap
        lateinit var appIconName: String
        lateinit var appPackage: String
    }

    /**
     * Starts a new IconGenerator run each time it is called.
     */
    internal fun imageSaved() {
        IconGenerator().execute()
    }

    /**
     * Rename dialog, pre-filled with the app's current name. A non-empty name is stored in
     * appIconName before the second permission check, so it is set before any preview intent reads
     * it.
     */
    @SuppressLint("MissingPermission")
    internal fun showDialog() {
        val dialog = Dialog(this, R.style.UploadDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.rename_dialog_layout)
        dialog.setCancelable(true)
        dialog.show()
        val input = dialog.findViewById<EditText>(R.id.ed_name)
        val negativeBtn = dialog.findViewById<TextView>(R.id.btnNegative)
        val positiveBtn = dialog.findViewById<TextView>(R.id.btnPositive)
        input.setText(MainActivity.apps[position].appName)
        positiveBtn.setOnClickListener {
            // An empty name keeps the dialog open and shows an error on the field instead.
            if (!TextUtils.isEmpty(input.text.toString())) {
                dialog.dismiss()
                appIconName = input.text.toString()

                Permissions.check(this /*context*/,
                    perm,
                    null /*rationale*/,
                    null /*options*/,
                    object : PermissionHandler() {

                        override fun onGranted() {
                            imageSaved()
                        }
                    })

            } else {
                input.error = "Input must not empty"
            }
        }

        negativeBtn.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Same storage permissions as the permissions field, checked again before generating.
     */
    var perm: Array<String> = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Loads one interstitial. When it loads, a full-screen callback is attached so that dismissing
     * the ad opens the preview and starts loading the next ad.
     */
    fun loadAd() {
        var adRequest =
            AdRequest.Builder().build()
        InterstitialAd.load(
            this,
            resources.getString(R.string.interstitial_key),
            adRequest,
            object : InterstitialAdLoadCallback() {

                override fun onAdLoaded(placementInterstitialAd: InterstitialAd) {
                    interstitialAd = placementInterstitialAd
                    Log.i(ContentValues.TAG, "onAdLoaded")
                    interstitialAd!!.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            // Clears the used ad, opens the preview with the package and name
                            // extras, requests a new ad and finishes this screen.
                            override fun onAdDismissedFullScreenContent() {
                                interstitialAd = null
                                val intent =
                                    Intent(this@IconEditorActivity, PreviewActivity::class.java).apply {
                                        putExtra(
                                            "package",
                                            MainActivity.apps[position].packageName
                                        )
                                        putExtra(
                                            "appName",
                                            appIconName
                                        )
                                    }
                                startActivity(intent)
                                loadAd()
                                finish()
                            }


                            // A failed show goes on to the preview as a dismissed ad does.
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                // Called when ad fails to show.
                                interstitialAd = null
                                onAdDismissedFullScreenContent()
                            }

                            override fun onAdShowedFullScreenContent() {
                            }
                        }
                }

                // Clearing the reference makes proceed fall back to opening the preview directly.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    interstitialAd = null;
                }
            })
    }

    /**
     * Blends the chosen theme onto the base shape. The output is 512 × 512, with the base drawn at
     * its own size from the top-left corner and the theme drawn over it with SRC_ATOP. The theme
     * therefore shows only where the base already has non-transparent pixels, and the result
     * replaces the shape layer.
     */
    private fun ProcessingBitmap() {
        var bmOut: Bitmap? = null
        try {

            // onThemeClick calls this method only after checking that baseImage is not null.
            val bottomImage = baseImage!!
            // The theme is scaled to 512 × 512 so that its size sets the output size, whatever
            // size the asset has.
            val topImage = Bitmap.createScaledBitmap(overlay, 512, 512, true)
            var config = bottomImage.getConfig()
            // getConfig can return null for some bitmaps, so ARGB_8888 is used to keep an alpha
            // channel for the blend.
            if (config == null) {
                config = Bitmap.Config.ARGB_8888
            }
            bmOut = Bitmap.createBitmap(topImage.width, topImage.height, config)
            val canvas = Canvas(bmOut)
            // A base larger than 512 pixels is cropped at the right and bottom edges; a smaller
            // one leaves the remaining area transparent.
            canvas.drawBitmap(bottomImage, 0f, 0f, null)
            val paint = Paint()
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
            canvas.drawBitmap(topImage, 0f, 0f, paint)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        // If blending throws the caught exception, bmOut stays null and the shape layer is
        // cleared.
        bgEditImage.setImageBitmap(bmOut)
    }
}
