/*
 * Shows one page of pack icons as a grid. onCreateView inflates the page layout and keeps its
 * RecyclerView. It then launches getIcons on the main dispatcher, which runs it on a later pass of
 * the main looper. getIcons gives the list a three-column grid and an adapter over the entry at
 * this page's position in PackIconEditor.iconPacks.
 */
package com.solnetec.icon.changer.custom.iconpack.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solnetec.icon.changer.custom.iconpack.PackIconEditor
import com.solnetec.icon.changer.custom.iconpack.R
import com.solnetec.icon.changer.custom.iconpack.adapter.PackIconEditorAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows the pack icons stored at `position` in `PackIconEditor.iconPacks` as a three-column
 * grid.
 */
class PackIconPageFragment(val position:Int): Fragment() {

    private lateinit var rvIcons:RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_abstract,container,false)

        // rvIcons is lateinit, so getIcons depends on it being assigned here before the launched
        // coroutine runs.
        rvIcons = view.findViewById(R.id.rv_tattoes)


        // Starts on the main thread because getIcons sets the RecyclerView's layout manager and
        // adapter.
        CoroutineScope(Dispatchers.Main).launch {
            getIcons(position)
        }
        return view
    }



    private fun getIcons(position: Int){


        rvIcons.layoutManager = GridLayoutManager(activity,3)

        // position must name an existing entry of PackIconEditor.iconPacks by the time this runs,
        // or the lookup fails.
        rvIcons.adapter = PackIconEditorAdapter(PackIconEditor.iconPacks[position])



    }
}
