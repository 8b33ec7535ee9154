/*
 * Binds a list of FruitItem values to rows inflated from item_fruit, loads each image through
 * Glide and passes row taps to one optional listener. The adapter only reads the list, so the
 * list's size at each getItemCount call decides how many rows show.
 */
package com.drabedex.master.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drabedex.master.R
import unnamed.FruitItem

/** Rows of a title and an image; tapping a row reports its position. */
open class FruitPage1Adapter(private val fruitItemList: List<FruitItem>) :
    RecyclerView.Adapter<FruitPage1Adapter.ViewHolder>() {
    /**
     * Null until setOnItemClickListener runs, so taps before then do nothing.
     */
    private var listener: ItemClickListener? = null

    fun interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.itemTitle)
        val image: ImageView = view.findViewById(R.id.itemImage)
    }

    fun setOnItemClickListener(listener: ItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_fruit, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = fruitItemList[position]
        holder.title.text = item.title
        Glide.with(holder.image).load(item.imagePath).into(holder.image)
        // The position is read from bindingAdapterPosition at tap time, not captured while
        // binding, so the index stays right after rows are inserted above. It can be NO_POSITION
        // (-1) once the row has left the adapter.
        holder.itemView.setOnClickListener { listener?.onItemClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = fruitItemList.size
}
