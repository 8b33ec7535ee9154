/*
 * Fills item_fruit_page_2 rows from a FruitItem list, one row per item, with no tap handling.
 */
package com.drabedex.master.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drabedex.master.R
import unnamed.FruitItem

/** Ranking rows: the item's name, amount and description. */
class FruitPage2Adapter(private val list: List<FruitItem>) : RecyclerView.Adapter<FruitPage2Adapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.itemName)
        val amount: TextView = view.findViewById(R.id.itemAmount)
        val description: TextView = view.findViewById(R.id.itemDesc)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_fruit_page_2, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // title falls back to the id when the item has no name, so this field is never null.
        holder.name.text = item.title
        // The amount field shows the item's index string, so a null index leaves the field blank;
        // a null description does the same below.
        holder.amount.text = item.index
        holder.description.text = item.description
    }

    override fun getItemCount() = list.size
}
