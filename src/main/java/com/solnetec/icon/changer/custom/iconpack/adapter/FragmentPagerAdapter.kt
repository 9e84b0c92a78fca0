package com.solnetec.icon.changer.custom.iconpack.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.solnetec.icon.changer.custom.iconpack.fragment.PackIconPageFragment

/**
 * Ten pages, each a PackIconPageFragment given its own page index.
 */
class FragmentPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        // Fixed at 10, so positions run from 0 to 9.
        return 10
    }

    /**
     * FragmentStateAdapter calls this whenever it needs a page and expects a new instance each
     * time.
     */
    override fun createFragment(position: Int): Fragment {
        return PackIconPageFragment(position)
    }
}
