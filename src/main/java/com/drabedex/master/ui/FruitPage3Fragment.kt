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
import com.drabedex.master.R
import com.drabedex.master.adapter.FruitPage3Adapter
import com.drabedex.master.databinding.FruitPage3Binding
import com.drabedex.master.ktx.viewBinding
import java.io.IOException
import unnamed.FruitItem
import unnamed.StringDecoder

class FruitPage3Fragment : Fragment(R.layout.fruit_page_3) {

    private val binding by viewBinding(FruitPage3Binding::bind)
    var space: Float = 0f
    private var listView1: RecyclerView? = null
    private var listView2: RecyclerView? = null
    private var listView3: RecyclerView? = null
    private var listView4: RecyclerView? = null
    private var itemAdapter1: FruitPage3Adapter? = null
    private var itemAdapter2: FruitPage3Adapter? = null
    private var itemAdapter3: FruitPage3Adapter? = null
    private var itemAdapter4: FruitPage3Adapter? = null
    private val listData = mutableListOf<FruitItem>()
    private lateinit var refreshLayout: SmartRefreshLayout
    private var isLoading = false
    private var currentPage = 0


    private var springList = mutableListOf<FruitItem>()
    private var summerList = emptyList<FruitItem>()
    private var autumnList = emptyList<FruitItem>()
    private var winterList = emptyList<FruitItem>()

    private fun convertListToArray(context: Context) {
        val assetManager = context.assets
        val assetsPath = StringDecoder.decode("unX9o3UlJ/t3V9MgBK5rdIyGFTHnGTvOfY2GvBcsjh/GjPdo6ThF0yXwHXrtmeKR")
        try {
            val inputStream = assetManager.open(assetsPath)
            val rows = csvReader().readAll(inputStream)
            val imagePath = StringDecoder.decode("2SaUVQRr89I=")
            for (row in rows) {
                val fileName = row[0] //影像檔名
                val name = row[1] //名稱
                val description = row[2] //描述
                val itemImagePath = "$imagePath/${fileName}" + StringDecoder.decode("/uWi5BBfXsVM=") //圖片路徑
                listData.add(FruitItem(fileName, null, null, name, description, itemImagePath))
            }
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun getNextPageItems(page: Int): List<FruitItem> {
        val items = mutableListOf<FruitItem>()
        val startIndex = page * 4
        val endIndex = minOf(startIndex + 4, listData.size)
        for (i in startIndex until endIndex) {
            items.add(listData[i])
        }
        return items
    }
    // 模拟加载更多数据
    @SuppressLint("NotifyDataSetChanged")
    private fun loadMoreData(currentPage: Int) {
        isLoading = true
        Handler(Looper.getMainLooper()).postDelayed({
            springList.addAll(getNextPageItems(currentPage))
            listView1?.adapter?.notifyDataSetChanged()
            isLoading = false
            refreshLayout.finishLoadMore(true)
        }, 0)
    }

    private fun refreshData() {
        isLoading = true
        Handler(Looper.getMainLooper()).postDelayed({
            isLoading = false
            refreshLayout.finishRefresh(true)
        }, 1000)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listView1 = binding.recyclerView1
        listView2 = binding.recyclerView2
        listView3 = binding.recyclerView3
        listView4 = binding.recyclerView4

        refreshLayout = binding.refreshLayout

        // 调用方法将 CSV 转换为数组&初始化資料
        context?.takeIf { listData.isEmpty() }?.let {
            convertListToArray(it)
        }
        // 将滑动窗口截取到不同 list 中
        if (springList.isEmpty()) springList = listData.subList(0, 4).toMutableList()
        summerList = listData.subList(4, 8)
        autumnList = listData.subList(8, 12)
        winterList = listData.subList(12, 16)


        // 初始化 adapter
        itemAdapter1 = FruitPage3Adapter(springList)
        itemAdapter2 = FruitPage3Adapter(summerList)
        itemAdapter3 = FruitPage3Adapter(autumnList)
        itemAdapter4 = FruitPage3Adapter(winterList)

        itemAdapter1!!.setOnItemClickListener(ItemClickListener(1))
        itemAdapter2!!.setOnItemClickListener(ItemClickListener(2))
        itemAdapter3!!.setOnItemClickListener(ItemClickListener(3))
        itemAdapter4!!.setOnItemClickListener(ItemClickListener(4))

        // Setup first Scrolling ListView
        listView1?.let {
            setupRecyclerView(it, itemAdapter1!!)
        }
        // Setup second Scrolling ListView
        listView2?.let {
            setupRecyclerView(it, itemAdapter2!!)
        }
        // Setup third Scrolling ListView
        listView3?.let {
            setupRecyclerView(it, itemAdapter3!!)
        }
        // Setup forth Scrolling ListView
        listView4?.let {
            setupRecyclerView(it, itemAdapter4!!)
        }

        // 初始化 RefreshLayout
        refreshLayout.setOnRefreshListener {
            refreshData()
        }
        refreshLayout.setOnLoadMoreListener {
            loadMoreData(++currentPage)
        }
    }

    private fun setupRecyclerView(recyclerView: RecyclerView, itemAdapter: RecyclerView.Adapter<*>) {
        recyclerView.adapter = itemAdapter

        // 设置 LayoutManager
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 1, GridLayoutManager.HORIZONTAL, false)
    }

    inner class ItemClickListener(index: Int) : FruitPage3Adapter.OnItemClickListener {
        private val items: List<FruitItem> = when(index) {
            1 -> springList
            2 -> summerList
            3 -> autumnList
            4 -> winterList
            else -> springList
        }

        override fun onItemClick(position: Int){
            val fruitItem = getItems()[position]
            val intent = Intent(view?.context, FruitPage3PopUpActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode("+tbQy0xGhqhrUubAVWZZiQ=="), fruitItem.name)
            bundle.putString(StringDecoder.decode("3q6kPJ0zxj1ZN7vFi0sPsw=="), fruitItem.description)
            bundle.putString(StringDecoder.decode("6jhOjUQG2BU="), fruitItem.imagePath)

            intent.putExtras(bundle)
            view?.context?.startActivity(intent)
            (view?.context as Activity).overridePendingTransition(R.anim.right_in_activity, R.anim.right_out_activity)
        }

        fun getItems(): List<FruitItem> {
            return items
        }
    }

    companion object {
        private val TITLE_KEY = StringDecoder.decode("h49oUxOY6ws=")
        fun newInstance(title: String): FruitPage3Fragment = FruitPage3Fragment().apply {
            arguments = Bundle().apply {
                putString(TITLE_KEY, title)
            }
        }
    }

}
