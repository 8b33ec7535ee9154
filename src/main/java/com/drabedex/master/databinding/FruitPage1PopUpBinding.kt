/*
 * Holds the title and description views of the first page's popup, both looked up once in the
 * constructor.
 */
package com.drabedex.master.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.drabedex.master.R

class FruitPage1PopUpBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * These properties are non-null, so bind throws if either id is absent from the layout.
     */
    val title: TextView = rootView.findViewById(R.id.title)
    val desc: TextView = rootView.findViewById(R.id.desc)

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) = bind(inflater.inflate(R.layout.fruit_page_1_pop_up, null, false))
        fun bind(view: View) = FruitPage1PopUpBinding(view)
    }
}
