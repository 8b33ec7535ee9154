/*
 * Shows fruit entries read from a CSV asset in a one-column list, four at a time, with
 * pull-to-refresh and load-more. On view creation, getItems parses the asset into allItemsList and
 * copies the first four entries into list1Data, the list handed to the adapter. Each load-more
 * advances currentPage, appends the next slice of four to list1Data and notifies the adapter.
 * Clicking an entry opens FruitPage1PopUpActivity with that entry's title and image path. The
 * lifecycle overrides forward visibility changes to the Sensors Analytics fragment tracker.
 */
package com.drabedex.master.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.doyaaaaaken.kotlincsv.dsl.csvReader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.drabedex.master.R
import com.drabedex.master.adapter.FruitPage1Adapter
import com.drabedex.master.databinding.FruitPage1Binding
import com.drabedex.master.ktx.viewBinding
import java.io.IOException
import unnamed.FruitItem
import unnamed.StringDecoder

class FruitPage1Fragment : Fragment(R.layout.fruit_page_1) {
    private val binding: FruitPage1Binding by viewBinding(FruitPage1Binding::bind)
    private lateinit var refreshLayout: SmartRefreshLayout
    private var listView1: RecyclerView? = null
    private var itemAdapter1: FruitPage1Adapter? = null
    val cacheList3Data = mutableListOf<FruitItem>()
    private val allItemsList = mutableListOf<FruitItem>()
    private val list1Data = mutableListOf<FruitItem>()
    /**
     * Index of the last page appended. Page 0 is the one loaded by getItems, and each load-more
     * increments this before using it.
     */
    private var currentPage = 0
    private var isLoading = false
    var space: Float = 0F

    inner class ItemClickHandler : FruitPage1Adapter.ItemClickListener {
        override fun onItemClick(position: Int) {
            // position indexes list1Data, the same list given to the adapter, so both must hold
            // the same entries in the same order.
            val item = list1Data[position]
            val intent = Intent(
                view?.context,
                FruitPage1PopUpActivity::class.java
            )
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            val bundle = Bundle()
            // Title and image path travel in a Bundle under decoded keys.
            bundle.putString(StringDecoder.decode("+tbQy0xGhqhrUubAVWZZiQ=="), item.title)
            bundle.putString(StringDecoder.decode("6jhOjUQG2BU="), item.imagePath)
            intent.putExtras(bundle)
            view?.context?.startActivity(intent)
            // 使用 overridePendingTransition() 来定义 Activity 的进入和退出动画
            (view?.context as Activity).overridePendingTransition(
                R.anim.right_in_activity,
                R.anim.right_out_activity
            )
        }
    }

    private fun addDataToList(newData: List<FruitItem>) {
        list1Data.addAll(newData)
    }


    /**
     * Appends one FruitItem per CSV row to allItemsList, so every row needs at least four columns,
     * read as id, price, type and image URL. An IOException is printed and not rethrown.
     */
    private fun convertList1ToArray(context: Context) {
        val assetManager = context.assets
        val filename = StringDecoder.decode("xBUV0g8dL6XBlW8z")
        try {
            val inputStream = assetManager.open(filename)
            // readAll loads every row into memory before the loop, so the whole file is parsed
            // even though only four entries show at first.
            val rows = csvReader().readAll(ips = inputStream)
            val images = StringDecoder.decode("")
            for (csv in rows) {
                val id = csv[0]
                val price = csv[1]
                val sig = csv[2]
                val imageUrl = csv[3]
                // price is stored as index and the third column as type. The special image path
                // joins a decoded base, a slash, the id and a decoded suffix.
                val item = FruitItem(
                    id = id,
                    specialImage = null,
                    imagePath = imageUrl,
                    index = price,
                    type = sig,
                    specialImagePath = "$images/$id${StringDecoder.decode("")}"
                )
                allItemsList.add(item)
            }
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    // 获取当前页的商品数据
    private fun getItems(): List<FruitItem> {
        // Each call parses the asset again and appends to allItemsList. Without an attached
        // context nothing is parsed.
        context?.also { convertList1ToArray(it) }
        val itemsOnPage = mutableListOf<FruitItem>()
        // Reads the first four entries directly, so allItemsList must hold at least four items
        // here or indexing throws.
        for (i in 0 until 4) {
            itemsOnPage.add(allItemsList[i])
        }
        return itemsOnPage
    }

    private fun getNextPageItems(currentPage: Int): List<FruitItem> {
        val itemsOnPage = mutableListOf<FruitItem>()
        val startIndex = currentPage * 4
        // Page n covers indices 4n up to 4n+4, capped at the list size. With 10 items, page 2
        // yields indices 8 and 9. Page 3 starts at 12, past the end at 10, so the range is empty
        // and nothing is added.
        val endIndex = minOf(startIndex + 4, allItemsList.size)
        // 填充当前页的商品数据
        for (i in startIndex until endIndex) {
            itemsOnPage.add(allItemsList[i])
        }
        return itemsOnPage
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadMoreData(currentPage: Int) {
        isLoading = true
        val handler = Handler(Looper.getMainLooper())
        val delayMillis = 0L
        // Even with zero delay, the append runs in a later main-thread message.
        // finishLoadMore(true) then stops the footer spinner.
        handler.postDelayed({
            addDataToList(getNextPageItems(currentPage = currentPage))
            listView1?.adapter?.notifyDataSetChanged()
            isLoading = false
            refreshLayout.finishLoadMore(true)
        }, delayMillis)
    }

    private fun refreshData() {
        isLoading = true
        val handler = Handler(Looper.getMainLooper())
        val delayMillis = 1000L
        // Refresh only ends the header animation after one second and leaves the list contents as
        // they are.
        handler.postDelayed({
            isLoading = false
            refreshLayout.finishRefresh(true)
        }, delayMillis)
    }

    private fun setupRecyclerView1(recyclerView: RecyclerView, itemAdapter: RecyclerView.Adapter<*>) {
        recyclerView.apply {
            adapter = itemAdapter
            layoutManager = GridLayoutManager(recyclerView.context, 1)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView1 = binding.recyclerView
        refreshLayout = binding.refreshLayout
        // list1Data belongs to the fragment instance, not to its view, so this guard keeps a
        // recreated view from adding the first page again.
        if (list1Data.isEmpty()) addDataToList(getItems())
        itemAdapter1 = FruitPage1Adapter(fruitItemList = list1Data).also {
            it.setOnItemClickListener(ItemClickHandler())
        }
        listView1?.also {
            setupRecyclerView1(it, itemAdapter1!!)
        }
        refreshLayout.setOnRefreshListener { refreshData() }
        // Because of the pre-increment, the first load-more asks for page 1, the four entries
        // after those already shown.
        refreshLayout.setOnLoadMoreListener { loadMoreData(++currentPage) }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    companion object {
        private val TITLE_KEY = StringDecoder.decode("")
        fun newInstance(title: String): FruitPage1Fragment {
            val fragment = FruitPage1Fragment()
            val args = Bundle()
            args.putString(StringDecoder.decode(""), title)
            fragment.arguments = args
            return fragment
        }
    }
}
