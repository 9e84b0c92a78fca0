package com.solnetec.icon.changer.custom.iconpack.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.solnetec.icon.changer.custom.iconpack.fragment.AtsFragment

/**
 * Ten pages, each an AtsFragment given its own page index. Every branch builds the same type.
 */
class FragmentPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        // Fixed at 10, so positions run from 0 to 9, and the else branch covers 9.
        return 10
    }

    /**
     * FragmentStateAdapter calls this whenever it needs a page and expects a new instance each
     * time.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                AtsFragment(position)
            }
            1 -> {
                AtsFragment(position)
            }
            2 -> {
                AtsFragment(position)
            }
            3 -> {
                AtsFragment(position)
            }
            4 -> {
                AtsFragment(position)
            }
            5 -> {
                AtsFragment(position)
            }
            6 -> {
                AtsFragment(position)
            }
            7 -> {
                AtsFragment(position)
            }
            8 -> {
                AtsFragment(position)
            }
            else -> {
                AtsFragment(position)
            }
        }
    }
}
