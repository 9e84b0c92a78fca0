/*
 * Shows one installed app's icon and name, loads ten bitmap packs from the asset folders "pack/0"
 * to "pack/9" on a background task, and shows them in a tabbed pager where a tapped bitmap
 * replaces the previewed icon. Tapping apply opens a rename dialog, then a storage permission
 * check, then imageSaved, which runs the Generator in the background and then snapshots rlPack
 * into IconEditorActivity.screenshot. The proceed button either shows a loaded interstitial, whose
 * dismiss callback opens PreviewActivity, or opens PreviewActivity directly. iconName,
 * positionPack and IconEditorActivity.position must be set before those last steps read them, and
 * the companion's imgLogo and iconPacks are shared with the pager code.
 */
package com.solnetec.icon.changer.custom.iconpack

import android.Manifest
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solnetec.icon.changer.custom.iconpack.adapter.FragmentPagerAdapter
import com.solnetec.icon.changer.custom.iconpack.adapter.PackIconEditorAdapter
import com.solnetec.icon.changer.custom.iconpack.async.AsyncTaskCoroutine
import com.solnetec.icon.changer.custom.iconpack.async.Generator
import com.solnetec.icon.changer.custom.iconpack.info.PackageInfo
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions

import java.io.IOException
import java.io.InputStream

/**
 * Receives bitmap taps from PackIconEditorAdapter through IconPackListener and shows each one in
 * imgLogo.
 */
class PackIconEditor : AppCompatActivity(), PackIconEditorAdapter.IconPackListener {
    /**
     * Stays null until an interstitial loads, and is cleared again after it is dismissed or fails
     * to show or load. The proceed button uses this null check to choose between showing the ad
     * and going straight to the preview.
     */
    internal var interstitialAd: InterstitialAd? = null
    lateinit var mAdView: AdView
    lateinit var pComplete: TextView
    lateinit var pProceed: Button
    lateinit var pProgress: ProgressBar
    lateinit var bitmapTattoo: Bitmap
    /**
     * Asset subfolder names under "pack/". Their ten entries match the packIndex < 10 bound in
     * getIconPack.
     */
    val tabNames: List<String> = listOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")
    /**
     * Collects the bitmaps of the folder being read. It is swapped for a new list after each add,
     * so every pack in iconPacks keeps its own list.
     */
    var bitList: ArrayList<Bitmap> = ArrayList()
    /**
     * The progress dialog of imageSaved, created in its onPreExecute. The rename dialog in
     * showDialog is a separate local that shadows this field.
     */
    private lateinit var dialog: Dialog
    private lateinit var packName: TextView
    private lateinit var rlPack: RelativeLayout
    private lateinit var progressDialog: ProgressDialog
    private var packIndex: Int = 0
    private var generator: Generator? = null
    /**
     * Index into MainActivity.apps taken from the "position" extra. It falls back to 0 when the
     * extra is missing, which selects the first app.
     */
    internal var positionPack = 0
    /**
     * Set only when the rename dialog is confirmed. The preview routes read it later, and reading
     * it before that would throw because it is lateinit.
     */
    internal lateinit var iconName: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pack_icon_editor)
        val viewPager: ViewPager2 = findViewById(R.id.view_pager)
        val tabLayout: TabLayout = findViewById(R.id.tab_layout)
        // imgLogo lives in the companion, so each new activity instance overwrites the shared view
        // reference here.
        imgLogo = findViewById(R.id.pack_img)
        packName = findViewById(R.id.pack_name)
        rlPack = findViewById(R.id.pie_rl);


        loadBanner(this)
     
     
        loadAd()

        val back = findViewById<ImageView>(R.id.ta_back)
        back.setOnClickListener { onBackPressed() }

        positionPack = intent.getIntExtra("position", 0)

        imgLogo.setImageDrawable(MainActivity.apps[positionPack].icon)
        packName.text = MainActivity.apps[positionPack].appName


        val apply = findViewById<ImageView>(R.id.img_apply)
        apply.setOnClickListener { showDialog() }



        // The pager adapter is attached only in onPostExecute, after all packs are in iconPacks.
        // Fragments created by it never see a half-filled list.
        object : AsyncTaskCoroutine<Int, Boolean>() {
            /**
             * Runs after doInBackground. progressDialog is safe to dismiss here because
             * onPreExecute has already assigned it.
             */
            override fun onPostExecute(result: Boolean?) {
                progressDialog.dismiss()

                val adapter = FragmentPagerAdapter(this@PackIconEditor)

                viewPager.adapter = adapter
                // Each tab shows the title at its position. The ten titles match the ten folders
                // named in tabNames.
                val tabTitles: List<String> = arrayListOf("Pack 1", "Pack 2", "Pack 3", "Pack 4", "Pack 5", "Pack 6", "Pack 7", "Pack 8", "Pack 9", "Pack 10")

                TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                    tab.text = tabTitles[position]
                }.attach()
            }

            override fun onPreExecute() {
                progressDialog = ProgressDialog(this@PackIconEditor)
                progressDialog.setTitle("Please Wait")
                progressDialog.setMessage("Loading ...")
                progressDialog.setCancelable(false)
                progressDialog.show()
            }

            override fun doInBackground(vararg params: Int?): Boolean {
                getIconPack()
                return true
            }
        }.execute()


    }

    /**
     * Runs on the background thread and fills the companion list iconPacks. Because that list
     * outlives the activity, a later instance finds it non-empty and loads nothing. If listing or
     * opening a folder throws IOException, the error is printed, that folder is not added, and the
     * loop moves on. Later packs then land one index lower: a failure in "pack/2" puts the
     * "pack/3" list at iconPacks[2].
     */
    private fun getIconPack() {
        if (iconPacks.isEmpty()) {
            // packIndex is an instance field and is never reset here, so each folder "pack/0" to
            // "pack/9" is visited at most once per activity.
            while (packIndex < 10) {
                try {
                    val  images: Array<String> = assets.list("pack/"+tabNames[packIndex])!!
                    for (i in images.indices) {
                        val ims: InputStream = assets.open("pack/"+tabNames[packIndex]+"/" + images[i])
                        // use closes the asset stream once decodeStream returns, whether or not
                        // decoding succeeded.
                        val bit: Bitmap = ims.use { BitmapFactory.decodeStream(it) }
                        bitList.add(bit)
                    }
                    iconPacks.add(bitList)
                    bitList = ArrayList()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                packIndex++
            }
        }
    }

    /**
     * Listener callback from the adapter. A null bitmap makes setImageBitmap clear the preview.
     */
    override fun onIconPackClick(bitmap: Bitmap?) {

        imgLogo.setImageBitmap(bitmap)
    }

    /**
     * Does the same as onIconPackClick for callers that hold a non-null bitmap.
     */
    fun onIconPackClickListener(bitmap: Bitmap) {

        imgLogo.setImageBitmap(bitmap)
    }

    private fun showDialog() {
        val dialog = Dialog(this, R.style.UploadDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.rename_dialog_layout)
        dialog.setCancelable(true)
        dialog.show()

        val editRename = dialog.findViewById<EditText>(R.id.ed_name)
        val no = dialog.findViewById<TextView>(R.id.btnNegative)
        val yes = dialog.findViewById<TextView>(R.id.btnPositive)

        editRename.setText(MainActivity.apps[positionPack].appName)
        yes.setOnClickListener {
            // Only an empty string is rejected, so a name made of spaces is accepted as given.
            if (!TextUtils.isEmpty(editRename.text.toString())) {
                dialog.dismiss()
                // iconName and IconEditorActivity.position are both set before the permission
                // check. imageSaved reads the position when building the Generator, and both
                // preview routes read iconName.
                iconName = editRename.text.toString()
                IconEditorActivity.position = positionPack
                // imageSaved runs only from onGranted. If the user denies either permission,
                // nothing is generated and the dialog stays closed.
                Permissions.check(this, perm, null, null, object : PermissionHandler() {
                    override fun onGranted() {
                        imageSaved()
                    }
                })
            } else {
                editRename.error = "Input must not empty"
            }
        }
        no.setOnClickListener { dialog.dismiss() }
    }

    var perm: Array<String> = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Needs the layout from setContentView, because it looks up the banner by id and starts one ad
     * request.
     */
    fun loadBanner(context: Context?) {
        mAdView = findViewById(R.id.adView)
        val adRequest: AdRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
     
    }


    /**
     * Pauses the banner before the superclass pauses the activity; onResume and onDestroy below
     * resume and destroy it in the same order.
     */
    public override fun onPause() {
        if (mAdView != null) {
            mAdView.pause()
        }
        super.onPause()
    }


    public override fun onResume() {
        if (mAdView != null) {
            mAdView.resume()
        }
        super.onResume()
    }


    public override fun onDestroy() {
        if (mAdView != null) {
            mAdView.destroy()
        }
        super.onDestroy()
    }

    /**
     * Loads one interstitial using the unit id in the interstitial_key string. Each dismissal
     * starts a new load, calling loadAd again before finish.
     */
    fun loadAd() {
        val adRequest = AdRequest
                .Builder()
                .build()

        InterstitialAd
                .load(this,
                        resources.getString(R.string.interstitial_key),
                        adRequest, object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        this@PackIconEditor.interstitialAd = interstitialAd
                        Log.i(TAG, "onAdLoaded")
                        interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                            // Carries the app's package name and the chosen iconName to
                            // PreviewActivity, then ends this activity so back navigation skips
                            // it.
                            override fun onAdDismissedFullScreenContent() {
                                this@PackIconEditor.interstitialAd = null
                                val intent = Intent(this@PackIconEditor, PreviewActivity::class.java)
                                intent.putExtra("package", MainActivity.apps[positionPack].packageName)
                                intent.putExtra("appName", iconName)
                                startActivity(intent)
                                loadAd()
                                finish()
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                // A failed show goes on to the preview as a dismissed ad does.
                                this@PackIconEditor.interstitialAd = null
                                onAdDismissedFullScreenContent()
                            }

                            override fun onAdShowedFullScreenContent() {
                                //Ad showed fullscreen content
                            }
                        }

                    }

                    // This resolves to the activity's field, because the load callback has no
                    // property of that name. The proceed button therefore falls back to direct
                    // navigation.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        interstitialAd = null
                    }
                }
                )
    }

    /**
     * Shows a progress dialog in onPreExecute and binds its three views. doInBackground lets
     * Generator render rlPack to a generated file name. onPostExecute hides the spinner, shows the
     * completion text and proceed button, and captures the screenshot. pProceed, pComplete and
     * pProgress are assigned only here, so onPostExecute depends on onPreExecute having run first.
     */
    internal fun imageSaved() {
        object : AsyncTaskCoroutine<Int, Boolean>() {
            override fun onPostExecute(result: Boolean?) {
                pComplete.visibility = View.VISIBLE
                pProgress.visibility = View.GONE
                pProceed.visibility = View.VISIBLE
                createWidget()
            }

            override fun onPreExecute() {
                dialog = Dialog(this@PackIconEditor, R.style.UploadDialog)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.progres_dialog)
                dialog.setCancelable(true)
                dialog.show()
                pProceed = dialog.findViewById(R.id.p_proceed)
                pComplete = dialog.findViewById(R.id.p_complte)
                pProgress = dialog.findViewById(R.id.p_progress)

                // With a loaded ad, navigation waits for the ad's dismiss or show-failure
                // callback. Without one, this branch starts PreviewActivity at once with the same
                // extras.
                pProceed.setOnClickListener {
                    dialog.dismiss()
                    if (interstitialAd != null) {
                        interstitialAd!!.show(this@PackIconEditor)
                    } else {
                        val intent = Intent(this@PackIconEditor, PreviewActivity::class.java)
                        intent.putExtra("package", MainActivity.apps[positionPack].packageName)
                        intent.putExtra("appName", iconName)
                        startActivity(intent)
                        finish()
                    }
                }
            }

            override fun doInBackground(vararg params: Int?): Boolean {
                // Uses IconEditorActivity.position, which showDialog set to positionPack before
                // the permission check.
                generator = Generator(this@PackIconEditor, IconEditorActivity.position)
                generator!!.generateImage(rlPack, generator!!.generateFileName())
                return true
            }

        }.execute()
    }

    /**
     * Copies rlPack's drawing cache into a new bitmap stored in the static
     * IconEditorActivity.screenshot. The cache is turned off afterwards so later frames are not
     * cached.
     */
    fun createWidget() {
        rlPack.isDrawingCacheEnabled = true
        IconEditorActivity.screenshot = Bitmap.createBitmap(rlPack.drawingCache)
        val canvas = Canvas(IconEditorActivity.screenshot)
        canvas.drawBitmap(IconEditorActivity.screenshot, 0f, 0f, null)
        rlPack.isDrawingCacheEnabled = false
    }



    /**
     * Shared by all instances for the life of the process. iconPacks is loaded at most once, and
     * imgLogo refers to whichever instance assigned it last.
     */
    companion object {
        lateinit var imgLogo: ImageView
        val iconPacks: ArrayList<ArrayList<Bitmap>> = ArrayList()
    }
}
