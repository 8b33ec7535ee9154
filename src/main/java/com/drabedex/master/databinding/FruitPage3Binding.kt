/*
 * Holds the four lists stacked on the third page inside one refresh layout, all looked up once
 * when the binding is built.
 */
package com.drabedex.master.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drabedex.master.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class FruitPage3Binding private constructor(private val rootView: View) : ViewBinding {
    /**
     * The numbering matches the order the page's tests read the lists in, and the first list is
     * the one load-more is expected to extend.
     */
    val recyclerView1: RecyclerView = rootView.findViewById(R.id.recyclerView1)
    val recyclerView2: RecyclerView = rootView.findViewById(R.id.recyclerView2)
    val recyclerView3: RecyclerView = rootView.findViewById(R.id.recyclerView3)
    val recyclerView4: RecyclerView = rootView.findViewById(R.id.recyclerView4)
    val refreshLayout: SmartRefreshLayout = rootView.findViewById(R.id.refreshLayout)

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) = bind(inflater.inflate(R.layout.fruit_page_3, null, false))
        fun bind(view: View) = FruitPage3Binding(view)
    }
}
