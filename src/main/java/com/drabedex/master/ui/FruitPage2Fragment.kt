/*
 * Shows three ranked lists of fruit items read once from a CSV asset, with three tab buttons to
 * switch between them. onViewCreated loads every row into allItemsList and cuts it into fixed
 * slices, one top three and one seventeen-item list per tab. It then fills the three rank cards
 * and gives the first list to the RecyclerView. The shared button listener moves the bottom bar
 * and larger text from the button tracked by record to the tapped one, swaps in a new adapter and
 * refills the cards. Pull-to-refresh and load-more only end their indicators after a delay.
 */
package com.drabedex.master.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.doyaaaaaken.kotlincsv.dsl.csvReader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.drabedex.master.R
import com.drabedex.master.adapter.FruitPage2Adapter
import com.drabedex.master.custom.CustomDivider
import com.drabedex.master.databinding.FruitPage2Binding
import com.drabedex.master.ktx.viewBinding
import java.io.IOException
import unnamed.FruitItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.StringDecoder
import unnamed.TextSizeHelper

@Suppress("PrivatePropertyName")
class FruitPage2Fragment : Fragment(R.layout.fruit_page_2) {
    private val binding: FruitPage2Binding by viewBinding(FruitPage2Binding::bind)
    private lateinit var refreshLayout: SmartRefreshLayout

    /**
     * Id of the button currently shown as selected; the click listener looks this button up to
     * undo its highlight.
     */
    private var record = R.id.button1
    private var isLoading = false
    /**
     * Reset to 0 on every tab switch.
     */
    private var currentPage = 0
    private var listView: RecyclerView? = null
    private var itemAdapter: FruitPage2Adapter? = null
    /**
     * Belongs to the fragment instance and survives view recreation, so it is filled only while
     * empty and rows are never added twice.
     */
    private val allItemsList = ArrayList<FruitItem>()
    /**
     * These six lists are reassigned in onViewCreated to subList views of allItemsList, not
     * copies.
     */
    private var vitaminCList = mutableListOf<FruitItem>()
    private var vitaminTopCList = mutableListOf<FruitItem>()
    private var calorieList = mutableListOf<FruitItem>()
    private var calorieTopList = mutableListOf<FruitItem>()
    private var sugarList = mutableListOf<FruitItem>()
    private var sugarTopList = mutableListOf<FruitItem>()

    /**
     * Drops the adapter and the RecyclerView reference so the fragment holds nothing of the
     * destroyed view; the next onViewCreated sets both again.
     */
    override fun onDestroyView() {
        listView?.adapter = null
        listView = null
        super.onDestroyView()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listView = binding.recyclerView
        refreshLayout = binding.refreshLayout

        val buttonList = listOf(binding.button1, binding.button2, binding.button3)
        // Button1 starts selected, with the bar layer and size-8 text while the others get size 7,
        // the same styling the click listener applies.
        record = R.id.button1
        binding.button1.background = setButtonBottomDrawable(binding.button1, resources.getColor(R.color.deepOrange))
        binding.button1.textSize = TextSizeHelper.sizeFor(this, 8)
        binding.button2.textSize = TextSizeHelper.sizeFor(this, 7)
        binding.button3.textSize = TextSizeHelper.sizeFor(this, 7)

        // Reads the CSV only when a context exists and the list is still empty.
        context?.takeIf { allItemsList.isEmpty() }?.let {
            convertToArray(it)
        }

        // Needs at least 60 rows: 0-2 and 3-19 for the first tab, 20-22 and 23-39 for the second,
        // 40-42 and 43-59 for the third. With fewer rows, including an empty list after a failed
        // read, subList throws IndexOutOfBoundsException.
        vitaminTopCList = allItemsList.subList(0, 3)
        vitaminCList = allItemsList.subList(3, 20)

        calorieTopList = allItemsList.subList(20, 23)
        calorieList = allItemsList.subList(23, 40)

        sugarTopList = allItemsList.subList(40, 43)
        sugarList = allItemsList.subList(43, 60)

        binding.rank1Title.text = vitaminTopCList[0].title
        binding.rank1Desc.text = vitaminTopCList[0].description
        // Each card image is requested at 300 by 300 pixels.
        Glide.with(binding.rank1Image)
            .load(vitaminTopCList[0].imageUrl)
            .override(300, 300)
            .into(binding.rank1Image)

        binding.rank2Title.text = vitaminTopCList[1].title
        binding.rank2Desc.text = vitaminTopCList[1].description
        Glide.with(binding.rank2Image)
            .load(vitaminTopCList[1].imageUrl)
            .override(300, 300)
            .transform(CenterCrop())
            .into(binding.rank2Image)

        binding.rank3Title.text = vitaminTopCList[2].title
        binding.rank3Desc.text = vitaminTopCList[2].description
        Glide.with(binding.rank3Image)
            .load(vitaminTopCList[2].imageUrl)
            .override(300, 300)
            .into(binding.rank3Image)

        // Each button gets its own listener instance, all built with the same logic.
        for (button in buttonList) {
            button.setOnClickListener(setOnButtonClickListener())
        }

        // The adapter receives the vitaminCList view itself, so the list shows rows 3-19 of
        // allItemsList.
        itemAdapter = FruitPage2Adapter(vitaminCList)
        itemAdapter?.let { adapter ->
            listView?.let { setupRecyclerView(it, adapter) }
        }

        // Both listeners only stop the SmartRefreshLayout indicators; no items are loaded or
        // reloaded.
        refreshLayout.setOnLoadMoreListener {
            loadMoreData()
        }

        refreshLayout.setOnRefreshListener {
            refreshData()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadMoreData() {
        // A delay of 0 still posts the callback to the main looper, so finishLoadMore runs after
        // the current event is handled, not inside the listener call.
        isLoading = true
        // 模拟加载数据
        Handler(Looper.getMainLooper()).postDelayed({
            isLoading = false
            // 加载完成后，停止上拉加载操作
            refreshLayout.finishLoadMore(true) // true表示成功
        }, 0)
    }

    /**
     * Works like loadMoreData but ends the refresh after 1000 ms, so the pull-to-refresh indicator
     * stays visible for one second.
     */
    private fun refreshData() {
        isLoading = true
        // 模拟加载数据
        Handler(Looper.getMainLooper()).postDelayed({
            isLoading = false
            // 加载完成后，停止下拉刷新操作
            refreshLayout.finishRefresh(true) // true表示成功
        }, 1000)
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun setOnButtonClickListener(): View.OnClickListener {
        return View.OnClickListener { view ->
            val lastClickBtn = binding.root.findViewById<Button>(record)
            record = view.id
            lastClickBtn.isSelected = false
            view.isSelected = true
            lastClickBtn.background = null
            lastClickBtn.textSize = TextSizeHelper.sizeFor(this, 7)
            // Wraps the tapped button's current background in a new layer. The previous button's
            // background was set to null, which removes its bar.
            view.background = setButtonBottomDrawable(view, resources.getColor(R.color.deepOrange))
            (view as Button).textSize = TextSizeHelper.sizeFor(this, 8)
            // Each branch builds a new adapter over that tab's list and fills the cards from its
            // top three. For example, button2 shows rows 20-22 in the cards and rows 23-39 in the
            // list.
            when (view.id) {
                R.id.button1 -> {
                    itemAdapter = FruitPage2Adapter(vitaminCList)
                    binding.rank1Title.text = vitaminTopCList[0].title
                    binding.rank1Desc.text = vitaminTopCList[0].description
                    Glide.with(binding.rank1Image)
                        .load(vitaminTopCList[0].imageUrl)
                        .override(300, 300)
                        .into(binding.rank1Image)
                    binding.rank2Title.text = vitaminTopCList[1].title
                    binding.rank2Desc.text = vitaminTopCList[1].description
                    Glide.with(binding.rank2Image)
                        .load(vitaminTopCList[1].imageUrl)
                        .override(300, 300)
                        .transform(CenterCrop())
                        .into(binding.rank2Image)
                    binding.rank3Title.text = vitaminTopCList[2].title
                    binding.rank3Desc.text = vitaminTopCList[2].description
                    Glide.with(binding.rank3Image)
                        .load(vitaminTopCList[2].imageUrl)
                        .override(300, 300)
                        .into(binding.rank3Image)
                }

                R.id.button2 -> {
                    itemAdapter = FruitPage2Adapter(calorieList)
                    binding.rank1Title.text = calorieTopList[0].title
                    binding.rank1Desc.text = calorieTopList[0].description
                    Glide.with(binding.rank1Image)
                        .load(calorieTopList[0].imageUrl)
                        .override(300, 300)
                        .into(binding.rank1Image)
                    binding.rank2Title.text = calorieTopList[1].title
                    binding.rank2Desc.text = calorieTopList[1].description
                    Glide.with(binding.rank2Image)
                        .load(calorieTopList[1].imageUrl)
                        .override(300, 300)
                        .into(binding.rank2Image)
                    binding.rank3Title.text = calorieTopList[2].title
                    binding.rank3Desc.text = calorieTopList[2].description
                    Glide.with(binding.rank3Image)
                        .load(calorieTopList[2].imageUrl)
                        .override(300, 300)
                        .into(binding.rank3Image)
                }

                R.id.button3 -> {
                    itemAdapter = FruitPage2Adapter(sugarList)
                    binding.rank1Title.text = sugarTopList[0].title
                    binding.rank1Desc.text = sugarTopList[0].description
                    Glide.with(binding.rank1Image)
                        .load(sugarTopList[0].imageUrl)
                        .override(300, 300)
                        .transform(CenterCrop())
                        .into(binding.rank1Image)
                    binding.rank2Title.text = sugarTopList[1].title
                    binding.rank2Desc.text = sugarTopList[1].description
                    Glide.with(binding.rank2Image)
                        .load(sugarTopList[1].imageUrl)
                        .override(300, 300)
                        .transform(CenterCrop())
                        .into(binding.rank2Image)
                    binding.rank3Title.text = sugarTopList[2].title
                    binding.rank3Desc.text = sugarTopList[2].description
                    Glide.with(binding.rank3Image)
                        .load(sugarTopList[2].imageUrl)
                        .override(300, 300)
                        .transform(CenterCrop())
                        .into(binding.rank3Image)
                }
            }
            // Only the adapter is replaced; the layout manager and divider set in
            // setupRecyclerView stay in place.
            listView?.adapter = itemAdapter
            currentPage = 0
        }
    }

    /**
     * Reads every CSV row with kotlin-csv's readAll and appends one FruitItem per row to
     * allItemsList, built from columns 0 to 3. Each row must have at least four columns.
     */
    private fun convertToArray(context: Context) {
        try {
            val assetManager = context.assets
            val csvFileName = StringDecoder.decode("LtRaqVjPSnceS7nK")
            val inputStream = assetManager.open(csvFileName)

            val rows = csvReader().readAll(inputStream)

            val hostString = StringDecoder.decode("")

            for (row in rows) {
                val name = row[0]
                val amount = row[1]
                val displayName = row[2]
                val description = row[3]
                // image URL built from the host and the item's name
                val imageUrl = hostString + "/" + name + StringDecoder.decode("")

                allItemsList.add(FruitItem(name, amount, null, displayName, description, imageUrl))
            }

            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Called once per view creation, so each new RecyclerView gets one layout manager and one
     * divider decoration.
     */
    private fun setupRecyclerView(
        recyclerView: RecyclerView,
        itemAdapter: RecyclerView.Adapter<*>
    ) {
        recyclerView.adapter = itemAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.addItemDecoration(CustomDivider(recyclerView.context))
    }

    /**
     * Solid rectangle with corners rounded by a 10-pixel radius, used as the selected button's
     * bar.
     */
    private fun createBottomDrawable(color: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.setColor(color)
        drawable.cornerRadius = 10f
        drawable.shape = GradientDrawable.RECTANGLE
        return drawable
    }

    /**
     * Layer 0 is the colored rectangle, and layer 1, the view's existing background, is drawn
     * above it. Layer 0 is inset 70 px on the left and right and 130 px from the top. On a 300 by
     * 150 px button it therefore covers x 70 to 230 and y 130 to 150, a 20 px bar along the bottom
     * edge.
     */
    private fun setButtonBottomDrawable(view: View, color: Int): LayerDrawable {
        val drawableArray = arrayOf<Drawable?>(
            createBottomDrawable(color),
            view.background
        )
        val resultDrawable = LayerDrawable(drawableArray)
        resultDrawable.setLayerInset(0, 70, 130, 70, 0)
        return resultDrawable
    }


    companion object {
        private val TITLE_KEY = StringDecoder.decode("")
        /**
         * Returns a new fragment whose arguments bundle holds the title under TITLE_KEY.
         */
        fun newInstance(title: String): FruitPage2Fragment {
            val fragment = FruitPage2Fragment()
            fragment.arguments = Bundle().apply {
                putString(TITLE_KEY, title)
            }
            return fragment
        }
    }
}
