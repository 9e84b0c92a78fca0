/*
 * Lists the device's MediaStore images whose file path contains "IconChanger", one row each, and
 * gives every row a popup that deletes the file after a confirmation dialog or shares it. onAttach
 * stores the context, and onCreateView finds the views and then runs initImages. initImages
 * queries, builds the adapter around the cursor and sets the empty-list label. The fragment holds
 * that cursor, closing it when a new query replaces it and when the view is destroyed. A confirmed
 * delete calls initImages again, so the list and label follow a fresh query.
 */
package com.solnetec.icon.changer.custom.iconpack.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnetec.icon.changer.custom.iconpack.R
import com.solnetec.icon.changer.custom.iconpack.adapter.MyRecyclerViewAdapter
import com.solnetec.icon.changer.custom.iconpack.info.FileUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyCreationFragment : Fragment() {

    var rvIcons: RecyclerView? = null
    var textView: TextView? = null
    var myRecyclerViewAdapter: MyRecyclerViewAdapter? = null
    /**
     * Set in onAttach, which runs before onCreateView, so initImages can use it.
     */
    lateinit var mContext: Context
    private lateinit var imagesCursor: Cursor


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_my_creation, container, false)
        rvIcons = root.findViewById<RecyclerView>(R.id.rv_icons)
        textView = root.findViewById<TextView>(R.id.tv_img)
        // The launch on Dispatchers.Main is queued, not run inline, so the query happens after
        // onCreateView returns. It still runs on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            initImages()
        }
        return root
    }

    private fun initImages() {
        val resolver = mContext.contentResolver
        // With the "%IconChanger%" argument, this LIKE matches rows whose path contains that text
        // anywhere.
        val selection = MediaStore.Images.Media.DATA + " like?"

        val selectionArgs = arrayOf("%IconChanger%")
        val sortOrder: String = "null DESC"
        var uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // The adapter reads rows straight from this cursor, and its row count decides whether the
        // empty-list label shows. The cursor it replaces is closed.
        if (::imagesCursor.isInitialized) imagesCursor.close()
        // The !! throws a NullPointerException if the resolver returns no cursor.
        imagesCursor = resolver.query(uri, null, selection, selectionArgs, sortOrder)!!
        rvIcons!!.layoutManager = LinearLayoutManager(mContext)

        // Each call builds a new adapter on the current cursor. A rerun of initImages swaps both
        // the cursor and the adapter.
        myRecyclerViewAdapter = MyRecyclerViewAdapter(imagesCursor, object : MyRecyclerViewAdapter.OnItemClickListener {
                override fun onMenuItemClick(view: View?, path: String, position: Int) {
                    // The popup is anchored to the clicked row's view. The !! throws if that view
                    // is null.
                    val popupMenu = PopupMenu(requireActivity(), view!!)
                    popupMenu.menuInflater.inflate(R.menu.menu_video_local, popupMenu.menu)
                    // The clicked row's path and position go to the listener, which uses them for
                    // both menu actions.
                    popupMenu.setOnMenuItemClickListener(MyMenuItemClickListener(path, requireActivity(), position))
                    popupMenu.show()
                }

            })
        rvIcons!!.adapter = myRecyclerViewAdapter
        if (imagesCursor.getCount() > 0) {
            // INVISIBLE hides the label but keeps its space in the layout.
            textView!!.visibility = View.INVISIBLE
        } else {
            textView!!.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        // The check covers a view destroyed before the queued query ever ran.
        if (::imagesCursor.isInitialized) imagesCursor.close()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * The class is inner so that the delete action can reach the fragment's adapter and
     * initImages.
     */
    inner class MyMenuItemClickListener(
        val path: String,
        private val activity: Activity,
        private val position: Int
    ) : PopupMenu.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            val file = File(path)
            when (item.itemId) {
                R.id.action_delete -> {
                    val dialog = Dialog(activity, R.style.UploadDialog)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.custom_dialog_layout)
                    dialog.setCancelable(true)
                    // The dialog's views are looked up after setContentView, since findViewById
                    // searches only the content set there.
                    dialog.show()
                    val textTitle = dialog.findViewById<TextView>(R.id.textTitle)
                    val textDesc = dialog.findViewById<TextView>(R.id.textDesc)
                    val btnNegative = dialog.findViewById<TextView>(R.id.btnNegative)
                    val btnPositive = dialog.findViewById<TextView>(R.id.btnPositive)
                    textTitle.text = activity.resources.getString(R.string.delete_video_title)
                    textDesc.text = "Are you sure to delete $path ?"
                    btnPositive.text = activity.resources.getString(R.string.delete)
                    btnNegative.text = activity.resources.getString(R.string.cancel)

                    // The order is dismiss, delete, report the removed position, then requery.
                    // initImages replaces the adapter, so the list shown is the fresh query.
                    btnPositive.setOnClickListener {
                        dialog.dismiss()
                        FileUtils.deleteFile(File(path))
                        myRecyclerViewAdapter!!.notifyItemRemoved(position)
                        initImages()
                    }
                    btnNegative.setOnClickListener { dialog.dismiss() }

                    return true
                }
                R.id.action_share_native -> {
                    // FileProvider throws IllegalArgumentException if the file is not under a path
                    // configured for this authority.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        activity,
                        activity.resources.getString(R.string.file_provider_authority),
                        file
                    )

                    val share = Intent(Intent.ACTION_SEND)
                    share.type = "image/*"
                    share.putExtra(Intent.EXTRA_SUBJECT, File(path).name)
                    share.putExtra(Intent.EXTRA_TITLE, File(path).name)
                    share.putExtra(Intent.EXTRA_STREAM, photoURI)

                    activity.startActivity(Intent.createChooser(share, "Share Video"))
                    return true
                }

            }
            // Any other menu item is not handled, so returning false leaves it to other handlers.
            return false
        }

    }
}
