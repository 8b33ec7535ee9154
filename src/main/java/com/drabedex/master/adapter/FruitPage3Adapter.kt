/*
 * Reuses the page 1 row, binding and click path, and adds a second listener type that is adapted
 * onto the parent's.
 */
package com.drabedex.master.adapter

import unnamed.FruitItem

/** Cards of a name and an image: a page 1 row, whose title is the item's name. */
class FruitPage3Adapter(list: List<FruitItem>) : FruitPage1Adapter(list) {
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        // Passing an ItemClickListener selects the parent's overload, so this method does not call
        // itself.
        setOnItemClickListener(ItemClickListener(listener::onItemClick))
    }
}
