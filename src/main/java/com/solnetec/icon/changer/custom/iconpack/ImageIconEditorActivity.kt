/*
 * Lets the user restyle a picked photo as an app icon, then save it and pin it as a home-screen
 * widget. The photo is cropped to its centre square, scaled to 512x512 and masked by a shape
 * overlay into shapeBitmap. A colour pick tints shapeBitmap into colorBitmap, and finalBitmap
 * tracks whichever of the two was made last; a filter pick previews an effect on a copy of
 * finalBitmap. Saving asks for a name, has Generator write the icon layout to a file, snapshots
 * that layout into the shared screenshot, and then goes to PreviewActivity, after an interstitial
 * ad when one has loaded.
 */
package com.solnetec.icon.changer.custom.iconpack

import android.app.Dialog
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.ContentValues.TAG
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.LightingColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.RemoteViews
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.solnetec.icon.changer.custom.iconpack.IconEditorActivity.Companion.position
import com.solnetec.icon.changer.custom.iconpack.IconEditorActivity.Companion.screenshot
import com.solnetec.icon.changer.custom.iconpack.MainActivity.Companion.apps
import com.solnetec.icon.changer.custom.iconpack.adapter.ColorPickerAdapter
import com.solnetec.icon.changer.custom.iconpack.adapter.SelectShapeAdapter
import com.solnetec.icon.changer.custom.iconpack.async.AsyncTaskCoroutine
import com.solnetec.icon.changer.custom.iconpack.async.Generator
import com.solnetec.icon.changer.custom.iconpack.fragment.FilterListFragment
import com.solnetec.icon.changer.custom.iconpack.info.IconPreference
import com.solnetec.icon.changer.custom.iconpack.info.IconWidget
import com.zomato.photofilters.imageprocessors.Filter
import com.zomato.photofilters.imageprocessors.SubFilter

import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ImageIconEditorActivity : AppCompatActivity(), SelectShapeAdapter.ShapeListener,
    ColorPickerAdapter.ColorPickerClickListener,
    FilterListFragment.FilterInterface {

    private lateinit var rlImage: RelativeLayout
    private lateinit var rvShapes: RecyclerView
    private lateinit var rvColor: RecyclerView
    var listFilter = ArrayList<Bitmap>()
    private lateinit var mainImage: ImageView
    private lateinit var mainBitmap: Bitmap
    /**
     * Current shape mask: it starts as the twelfth shape asset and is replaced on each shape pick.
     */
    private lateinit var overlay: Bitmap
    /**
     * Photo masked by overlay, or the raw mainBitmap when a colour is picked before any shape
     * exists; it is the source for colour tinting.
     */
    private var shapeBitmap: Bitmap? = null
    /**
     * Latest shape or colour result, used as the base for filter previews; filter output is never
     * stored here.
     */
    private var finalBitmap: Bitmap? = null
    private var effectBitmap: Bitmap? = null
    private var colorBitmap: Bitmap? = null
    private lateinit var editorSave: ImageView
    private lateinit var dialog: Dialog
    private lateinit var appIconName: String
    private var generator: Generator? = null
    lateinit var pProceed: Button
    lateinit var pComplete: TextView
    lateinit var pProgress: ProgressBar
    var interstitialAd: InterstitialAd? = null

    /**
     * Loading the native library in the companion initializer makes it available as soon as this
     * class is initialised, before any filter runs.
     */
    companion object {
        init {
            System.loadLibrary("NativeImageProcessor")
        }

        /**
         * Declared lateinit, but neither list is assigned anywhere in this class.
         */
        lateinit var filterBitmap: ArrayList<Bitmap>
        lateinit var filterType: ArrayList<SubFilter>
    }

    var iconListShape = ArrayList<Bitmap>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_icon_editor)

        rvShapes = findViewById(R.id.iid_rv_shapes)
        rvColor = findViewById(R.id.iid_rv_color)
        mainImage = findViewById(R.id.iie_image)
        editorSave = findViewById(R.id.iie_save)
        rlImage = findViewById(R.id.iie_rl)

        // The "ImageIcon" extra is read as a file path, and the decoded photo stays the unmodified
        // source for every later crop and reset.
        mainBitmap = BitmapFactory.decodeFile(intent.getStringExtra("ImageIcon"))
        mainImage.setImageBitmap(mainBitmap)

        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val filterListFragment = FilterListFragment(this)
        transaction.replace(R.id.iid_rv_effects, filterListFragment)
        transaction.commit()
        loadAd()

        // Both helpers launch on their own Main-scope coroutines, which are not children of
        // runBlocking, so this block returns at once. Their bodies run after onCreate returns.
        runBlocking {
            getImage()
            getColor()
        }

        editorSave.setOnClickListener {
            showDialog()
        }
    }

    /**
     * Decodes every image under the "shape" assets folder in listing order, shows them as a
     * horizontal list, then applies the default shape.
     */
    private fun getImage() {
        CoroutineScope(Dispatchers.Main).launch {

            rvShapes.layoutManager = LinearLayoutManager(
                this@ImageIconEditorActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            try {
                val assetFiles = assets.list("shape")
                for (i in assetFiles!!.indices) {
                    val inputStream = assets.open("shape/" + assetFiles[i])
                    val shapeImage = inputStream.use { BitmapFactory.decodeStream(it) }
                    iconListShape.add(i, shapeImage)
                }

                rvShapes.adapter = SelectShapeAdapter(iconListShape, this@ImageIconEditorActivity)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Requires at least twelve shape assets; with fewer, this index throws.
            overlay = iconListShape[11]
            ProcessingBitmap()
        }
    }

    fun getColor() {
        CoroutineScope(Dispatchers.Main).launch {

            rvColor.layoutManager = LinearLayoutManager(
                this@ImageIconEditorActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            rvColor.adapter = ColorPickerAdapter(this@ImageIconEditorActivity)
        }
    }

    /**
     * One fixed colour code skips the fallback. Any other code first makes sure shapeBitmap
     * exists, using the plain photo if no shape was applied, so colorFilter has a source.
     */
    override fun onColorPickerClickListener(colorCode: Int?) {

        if (colorCode != -1644826) {
            if (shapeBitmap != null) {
                colorFilter(colorCode)
            } else {
                shapeBitmap = mainBitmap
                colorFilter(colorCode)
            }
        } else {
            colorFilter(colorCode)
        }
    }

    /**
     * A null pick only redisplays the original photo; shapeBitmap and finalBitmap keep the last
     * masked result, so later colour or filter picks still start from it.
     */
    override fun onShapeClickListener(bitmap: Bitmap?) {
        if (bitmap != null) {
            overlay = bitmap
            ProcessingBitmap()
        } else {
            mainImage.setImageBitmap(mainBitmap)
        }
    }

    /**
     * Builds the masked icon. The overlay is drawn first, then the photo with SRC_ATOP, so photo
     * pixels appear only where the overlay is opaque and take its alpha. Example: an 800x600 photo
     * is cropped to 600x600 and scaled to 512x512. The overlay is drawn unscaled at the origin, so
     * only its top-left 512x512 area is used.
     */
    private fun ProcessingBitmap() {
        try {
            var bitmap = getScaleBitmap()
            bitmap = Bitmap.createScaledBitmap(bitmap, 512, 512, true)
            shapeBitmap =
                Bitmap.createBitmap(
                    bitmap.width,
                    bitmap.height,
                    overlay.config ?: Bitmap.Config.ARGB_8888
                )
            val canvas = Canvas(shapeBitmap!!)
            canvas.drawBitmap(overlay, 0f, 0f, null)
            val tempPaint = Paint()
            tempPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
            canvas.drawBitmap(bitmap, 0f, 0f, tempPaint)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        mainImage.setImageBitmap(shapeBitmap)
        finalBitmap=shapeBitmap
    }

    /**
     * Returns the largest centred square. Example: 800x600 gives size 600 and an x offset of
     * (800-600)/2 = 100 with a y offset of 0. The 360-degree rotation leaves the orientation
     * unchanged.
     */
    private fun getScaleBitmap(): Bitmap {
        val size = Math.min(mainBitmap.width, mainBitmap.height)
        val matrix = Matrix()
        matrix.setRotate(360f, mainBitmap.width / 2f, mainBitmap.height / 2f)
        val local_bitmap = Bitmap.createBitmap(
            mainBitmap,
            0,
            0,
            mainBitmap.width,
            mainBitmap.height,
            matrix,
            true
        )
        return Bitmap.createBitmap(
            local_bitmap,
            (local_bitmap.width - size) / 2,
            (local_bitmap.height - size) / 2,
            size,
            size
        )
    }

    /**
     * LightingColorFilter with a zero add multiplies each RGB channel by the matching channel of
     * colorCode divided by 255. Example: 0xFFFF0000 keeps red and zeroes green and blue. Alpha is
     * kept, and shapeBitmap itself is not changed, so successive picks do not compound.
     */
    private fun colorFilter(colorCode: Int?) {
        colorBitmap=Bitmap.createBitmap(shapeBitmap!!.width,shapeBitmap!!.height,Bitmap.Config.ARGB_8888)
        val canvas=Canvas(colorBitmap!!)
        val paint=Paint()
        paint.setColorFilter(LightingColorFilter(colorCode!!,0))
        canvas.drawBitmap(shapeBitmap!!,0f,0f,paint)
        mainImage.setImageBitmap(colorBitmap)
        finalBitmap=colorBitmap
    }

    /**
     * Stores the name, the target package and a Base64 WEBP copy of the icon (quality 20) in
     * IconPreference, then asks the launcher to pin an IconWidget. This only happens on Android O
     * or later and when pinning is supported.
     */
    private fun createWidget(bitmap: Bitmap) {
        val appWidgetManager = getSystemService(
            AppWidgetManager::class.java
        )
        val myProvider = ComponentName(this, IconWidget::class.java)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                if (appWidgetManager.isRequestPinAppWidgetSupported) {
                    IconPreference.getInstance(this)?.saveData("app_name", appIconName)
                    IconPreference.getInstance(this)!!
                        .saveData(
                            "app_package",
                            apps[position].packageName
                        )

                    val byteArrayOutputStream = ByteArrayOutputStream()
                    bitmap.compress(
                        Bitmap.CompressFormat.WEBP,
                        20,
                        byteArrayOutputStream
                    )

                    IconPreference.getInstance(this)!!.saveData(
                        "app_icon",
                        Base64.encodeToString(
                            byteArrayOutputStream.toByteArray(),
                            Base64.DEFAULT
                        )
                    )

                    // The broadcast carries an explicit action and this app's package, so the pin
                    // result reaches only this app.
                    val pendingIntent = PendingIntent.getBroadcast(
                        this,
                        0,
                        Intent("ACTION_SHORTCUT_ADDED_CALLBACK").setPackage(packageName),
                        PendingIntent.FLAG_MUTABLE
                    )
                    val extras = Bundle()
                    val appWidget = RemoteViews(packageName, R.layout.icon_widget)

                    appWidget.setImageViewBitmap(R.id.img, bitmap)
                    appWidget.setTextViewText(R.id.name, appIconName)

                    // The launcher shows these RemoteViews in its pin confirmation.
                    extras.putParcelable(AppWidgetManager.EXTRA_APPWIDGET_PREVIEW, appWidget)
                    appWidgetManager.requestPinAppWidget(myProvider, extras, pendingIntent)
                }
            } catch (e: IllegalStateException) {
            }
        }

    }

    /**
     * This local dialog shadows the dialog field, which is reused later for the progress dialog.
     */
    private fun showDialog() {
        val dialog = Dialog(this, R.style.UploadDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.rename_dialog_layout)
        dialog.setCancelable(true)
        dialog.show()

        val etEdit = dialog.findViewById<EditText>(R.id.ed_name)
        val negativeButton = dialog.findViewById<TextView>(R.id.btnNegative)
        val positiveButton = dialog.findViewById<TextView>(R.id.btnPositive)

        // The name field is pre-filled with the target app's name from the shared apps list at the
        // shared position.
        etEdit.setText(apps[position].appName)
        positiveButton.setOnClickListener {
            if (!TextUtils.isEmpty(etEdit.text.toString())) {
                dialog.dismiss()
                appIconName = etEdit.text.toString()
                // screenshot briefly holds the raw photo until the layout snapshot replaces it
                // after generation.
                screenshot = mainBitmap
                imageSaved()
            } else {
                etEdit.error = "Input must not empty"
            }
        }
        negativeButton.setOnClickListener { dialog.dismiss() }
    }

    /**
     * The filter gets a fresh mutable ARGB_8888 copy, leaving finalBitmap and mainBitmap
     * untouched. The preview is only displayed, so later colour picks ignore it.
     */
    override fun onFilterInterfaceClick(filter: Filter) {
        if (finalBitmap!=null) {
            effectBitmap=finalBitmap!!.copy(Bitmap.Config.ARGB_8888,true)
        } else{
            effectBitmap=mainBitmap.copy(Bitmap.Config.ARGB_8888,true)
        }
        mainImage.setImageBitmap(filter.processFilter(effectBitmap))
    }

    /**
     * Copies rlImage's drawing cache, which holds the icon exactly as laid out on screen, into the
     * shared screenshot. The cache is switched on only for the copy.
     */
    fun createWidget(){
        rlImage.isDrawingCacheEnabled = true
        screenshot = Bitmap.createBitmap(rlImage.drawingCache)
        val canvas = Canvas(screenshot)
        canvas.drawBitmap(screenshot, 0f, 0f, null)
        rlImage.isDrawingCacheEnabled = false
    }

    /**
     * The progress dialog and its views are set up in onPreExecute. pProceed, pComplete and
     * pProgress are lateinit, so onPostExecute depends on onPreExecute having run first.
     */
    private fun imageSaved() {
        object : AsyncTaskCoroutine<Int?, Boolean?>() {
            override fun doInBackground(vararg params: Int?): Boolean? {
                // The file name comes from generateFileName, and the image is produced from the
                // rlImage view rather than from finalBitmap.
                generator = Generator(this@ImageIconEditorActivity, position)
                generator!!.generateImage(rlImage, generator!!.generateFileName())
                return true
            }

            override fun onPreExecute() {
                dialog = Dialog(this@ImageIconEditorActivity, R.style.UploadDialog)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.progres_dialog)
                dialog.setCancelable(true)
                dialog.show()
                pProceed = dialog.findViewById(R.id.p_proceed)
                pComplete = dialog.findViewById(R.id.p_complte)
                pProgress = dialog.findViewById(R.id.p_progress)
                // With a loaded ad, navigation happens in the ad callbacks. Without one, it goes
                // straight to PreviewActivity with the same package and name extras.
                pProceed.setOnClickListener {
                    dialog.dismiss()
                    if (interstitialAd != null) {
                        interstitialAd!!.show(this@ImageIconEditorActivity)
                    } else {
                        val intent =
                            Intent(this@ImageIconEditorActivity, PreviewActivity::class.java)
                        intent.putExtra(
                            "package",
                            apps[position].packageName
                        )
                        intent.putExtra(
                            "appName",
                            appIconName
                        )
                        startActivity(intent)
                        finish()
                    }
                }
            }

            override fun onPostExecute(aBoolean: Boolean?) {
                pComplete.visibility = View.VISIBLE
                pProgress.visibility = View.GONE
                pProceed.visibility = View.VISIBLE

                // The snapshot is taken only after generation is done, so screenshot reflects the
                // final layout.
                createWidget()
            }
        }.execute()
    }

    /**
     * A loaded ad is kept in interstitialAd, and its callbacks own the move to PreviewActivity. A
     * load failure leaves it null, so the proceed button navigates directly.
     */
    fun loadAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this,
            resources.getString(R.string.interstitial_key),
            adRequest,
            object : InterstitialAdLoadCallback() {

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    Log.i(TAG, "onAdLoaded")
                    interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {

                        override fun onAdDismissedFullScreenContent() {
                            // Clearing the reference first prevents a shown ad from being shown
                            // again.
                            interstitialAd = null


                            val intent =
                                Intent(this@ImageIconEditorActivity, PreviewActivity::class.java)
                            intent.putExtra(
                                "package",
                                apps[position].packageName
                            )
                            intent.putExtra(
                                "appName",
                                appIconName
                            )
                            startActivity(intent)

                            // A new ad is requested before finish, so the load runs on an activity
                            // that is about to close.
                            loadAd()
                            finish()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            interstitialAd = null
                            // A failed show is treated as a dismissal, so the user still reaches
                            // the preview.
                            onAdDismissedFullScreenContent()
                        }

                        override fun onAdShowedFullScreenContent() {

                        }
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    interstitialAd = null
                }
            })
    }
}
