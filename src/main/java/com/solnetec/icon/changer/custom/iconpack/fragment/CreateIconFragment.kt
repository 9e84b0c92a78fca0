/*
 * Shows the entries of MainActivity.apps in a three-column grid and reacts when one is tapped. The
 * type given to the constructor picks what a tap does. With "app", it opens IconEditorActivity
 * with the tapped position. With any other value, it asks for storage permissions, opens the
 * system image picker and then resolves the returned image to a file path for
 * ImageIconEditorActivity. onAttach sets hostActivity before onCreateView builds the adapter.
 * Request code 1 links startActivityForResult to onActivityResult.
 */
package com.solnetec.icon.changer.custom.iconpack.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solnetec.icon.changer.custom.iconpack.IconEditorActivity
import com.solnetec.icon.changer.custom.iconpack.ImageIconEditorActivity
import com.solnetec.icon.changer.custom.iconpack.MainActivity
import com.solnetec.icon.changer.custom.iconpack.R
import com.solnetec.icon.changer.custom.iconpack.adapter.AllPackageAdapter
import com.solnetec.icon.changer.custom.iconpack.info.MyApplication
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions

import java.io.File

class CreateIconFragment(private val type:String) : Fragment() ,AllPackageAdapter.OnPackageListener{

    /**
     * Set in onAttach. It stays null when the context is not an Activity, and then init leaves the
     * grid without an adapter.
     */
    var hostActivity: Activity? = null

    private lateinit var rv_package : RecyclerView

    /**
     * Requested in onPackageClick before the image picker opens.
     */
    var perm = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_icon_creation,container,false)

        rv_package = view.findViewById(R.id.rv_package)

        init()


        return view
    }

     private fun init(){

         var packageAdapter: AllPackageAdapter? =null

         if (hostActivity !=null)
           packageAdapter = AllPackageAdapter(hostActivity!!,MainActivity.apps,this)

        // Three columns per row. setHasFixedSize tells the RecyclerView that changes to its items
        // won't resize it.
        rv_package.layoutManager = GridLayoutManager(hostActivity,3)
        rv_package.setHasFixedSize(true)
        rv_package.adapter = packageAdapter

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivity = context as? Activity

}

    override fun onPackageClick(position: Int) {

        // A fragment made by newInstance carries a type other than "app", so its clicks take the
        // image-picking branch.
        if(type == "app")
            startActivity(Intent(context,IconEditorActivity::class.java).putExtra("position",position))
        else{
            Permissions.check(requireActivity(), perm, null, null,object : PermissionHandler() {
                override fun onGranted() {
                    MyApplication.check = true
                    // The position goes into a static field because onActivityResult doesn't
                    // receive it when the picked image comes back.
                    IconEditorActivity.position = position
                    val intent = Intent(Intent.ACTION_PICK)
                    intent.type = "image/*"
                    // Request code 1 is the code onActivityResult checks for.
                    startActivityForResult(intent,1)

            }})
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled pick, or a result without a URI, is ignored.
        if (requestCode == 1 && resultCode== Activity.RESULT_OK && data!=null && data.data!= null) {
            val selectImage = data.data
            // Turns the picked URI into a file path through MediaStore's DATA column, then hands
            // that path to ImageIconEditorActivity. An image with no path there is read through
            // its URI into a file of the app's own.
            val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
            val cr = requireActivity().contentResolver
            val cursor = cr.query(selectImage!!, filePathColumn, null, null, null)
            val picturePath: String = cursor!!.use {
                cursor.moveToFirst()
                val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                cursor.getString(columnIndex)
            } ?: File(requireActivity().cacheDir, "picked_image").apply {
                cr.openInputStream(selectImage)!!.use { input -> outputStream().use { input.copyTo(it) } }
            }.path
            startActivity(
                Intent(requireActivity(), ImageIconEditorActivity::class.java).putExtra("ImageIcon", picturePath)
        )
        }
    }

    companion object{

        /**
         * Returns a fragment with an empty argument bundle, which nothing here reads.
         */
        fun newInstance(): CreateIconFragment {
            val bundle = Bundle()
            val iconFragment = CreateIconFragment("")
            iconFragment.arguments = bundle
            return iconFragment
        }
    }
}
