/*
 * Holds the first page's list and the refresh layout around it, both found once when the binding
 * is built.
 */
package com.drabedex.master.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drabedex.master.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class FruitPage1Binding private constructor(private val rootView: View) : ViewBinding {
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerView)
    val refreshLayout: SmartRefreshLayout = rootView.findViewById(R.id.refreshLayout)

    override fun getRoot() = rootView

    companion object {
        /**
         * With no parent and attachToRoot false, the root's layout_ attributes are not applied,
         * and the caller must attach the root itself.
         */
        fun inflate(inflater: LayoutInflater) = bind(inflater.inflate(R.layout.fruit_page_1, null, false))
        fun bind(view: View) = FruitPage1Binding(view)
    }
}
