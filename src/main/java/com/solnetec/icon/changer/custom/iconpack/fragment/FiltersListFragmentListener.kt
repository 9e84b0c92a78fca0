/*
 * Callback that passes a chosen photo filter back from a filter list.
 */
package com.solnetec.icon.changer.custom.iconpack.fragment

import com.zomato.photofilters.imageprocessors.Filter

interface FiltersListFragmentListener {
    fun onFilterSelected(filter: Filter)
}
