/*
 * Gathers the ranking page's views: three tab buttons, three top cards that each have a title,
 * description and image, and a refreshable list for the remaining rows. Every lookup happens once
 * in the constructor, so bind makes fourteen findViewById calls and fails at once if any id is
 * missing.
 */
package com.drabedex.master.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drabedex.master.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class FruitPage2Binding private constructor(private val rootView: View) : ViewBinding {
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerView)
    val refreshLayout: SmartRefreshLayout = rootView.findViewById(R.id.refreshLayout)
    /**
     * The page's tests expect exactly one of these buttons to carry the chosen styling at any
     * time.
     */
    val button1: Button = rootView.findViewById(R.id.button1)
    val button2: Button = rootView.findViewById(R.id.button2)
    val button3: Button = rootView.findViewById(R.id.button3)
    /**
     * The cards are numbered 1 to 3 in rank order, and each card has its own title, description
     * and image view.
     */
    val rank1Title: TextView = rootView.findViewById(R.id.rank1Title)
    val rank1Desc: TextView = rootView.findViewById(R.id.rank1Desc)
    val rank1Image: ImageView = rootView.findViewById(R.id.rank1Image)
    val rank2Title: TextView = rootView.findViewById(R.id.rank2Title)
    val rank2Desc: TextView = rootView.findViewById(R.id.rank2Desc)
    val rank2Image: ImageView = rootView.findViewById(R.id.rank2Image)
    val rank3Title: TextView = rootView.findViewById(R.id.rank3Title)
    val rank3Desc: TextView = rootView.findViewById(R.id.rank3Desc)
    val rank3Image: ImageView = rootView.findViewById(R.id.rank3Image)

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) = bind(inflater.inflate(R.layout.fruit_page_2, null, false))
        fun bind(view: View) = FruitPage2Binding(view)
    }
}
