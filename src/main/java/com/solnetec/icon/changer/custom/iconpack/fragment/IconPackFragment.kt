/*
 * Lists the entries of MainActivity.apps in a three-column grid through IconPackAdapter.
 * onCreateView inflates the layout, finds the RecyclerView and then calls init. init builds the
 * adapter only while the fragment has an activity; otherwise the grid gets no adapter and shows
 * nothing.
 */
package com.solnetec.icon.changer.custom.iconpack.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solnetec.icon.changer.custom.iconpack.MainActivity
import com.solnetec.icon.changer.custom.iconpack.R
import com.solnetec.icon.changer.custom.iconpack.adapter.IconPackAdapter

class IconPackFragment : Fragment() {


    var hostActivity: Activity? = null
    private lateinit var rv_iconPacks:RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view= inflater.inflate(R.layout.fragment_icon_pack,container,false)

        rv_iconPacks= view.findViewById(R.id.rv_iconPack)

        init()

        return view
    }

    private fun init(){

        var packageAdapter: IconPackAdapter? =null

        // activity is non-null from onAttach until onDetach, so this holds whenever onCreateView
        // runs inside a normal fragment transaction.
        if (activity!=null)
            packageAdapter = IconPackAdapter(activity!!, MainActivity.apps)

        rv_iconPacks.layoutManager = GridLayoutManager(hostActivity,3)
        rv_iconPacks.setHasFixedSize(true)
        rv_iconPacks.adapter = packageAdapter

    }
    companion object{

        /**
         * Returns a fragment with an empty argument bundle; no argument is read.
         */
        fun newInstance(): IconPackFragment {
            val bundle = Bundle()
            val iconPackFragment = IconPackFragment()
            iconPackFragment.arguments = bundle
            return iconPackFragment
        }
    }


}
