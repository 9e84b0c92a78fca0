/*
 * Shows the fragment_my_creation layout with no further setup. It has no state, listeners or
 * arguments of its own.
 */
package com.solnetec.icon.changer.custom.iconpack.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.solnetec.icon.changer.custom.iconpack.R

class MyCreation : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_creation,container,false)

    }


    companion object{

        /**
         * Builds the fragment with an empty argument Bundle; nothing here reads it.
         */
        fun newInstance(): MyCreation {
            val bundle = Bundle()
            val iconFragment = MyCreation()
            iconFragment.arguments = bundle
            return iconFragment
        }
    }
}
