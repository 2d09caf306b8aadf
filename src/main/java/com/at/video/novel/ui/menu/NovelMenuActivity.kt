/*
 * Shows a novel's chapters as a selectable list and returns the reader's choice to the calling
 * screen. Router injection fills novel and curChapter from the intent. Then initialize applies the
 * brightness setting, builds the title bar with an order toggle, fills a header with name, author
 * and update time, and binds the chapters to NovelMenuAdapter. The toggle and the adapter share
 * one mutable chapter list, which is reversed in place. Picking a chapter or pressing back
 * finishes with RESULT_OK and an isReverse extra; only a pick adds chapterPos.
 */
package com.at.video.novel.ui.menu

import android.app.Activity
import com.at.common.binding.BaseBindingActivity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.at.common.databinding.CommonTitleBarRefreshListBinding
import com.at.video.novel.R
import com.at.video.novel.databinding.NovelMenuHeaderBinding
import com.at.video.novel.entity.ArticleDetail
import com.at.video.novel.entity.Chapter
import com.at.video.novel.util.BrightnessUtil
import com.at.video.novel.util.color
import com.at.video.novel.widget.page.ReadSettingManager
import com.at.video.novel.widget.page.utils.DateUtil
import com.kennyc.view.MultiStateView
import com.altemex.router.api.launcher.Router
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBindingActivity::class)
class NovelMenuActivity : Hilt_NovelMenuActivity<CommonTitleBarRefreshListBinding>() {

    /**
     * Filled from the "novel" intent extra by Router injection; if null, the list stays empty and
     * the header stays blank.
     */
    @JvmField
    var novel: ArticleDetail? = null

    /**
     * The chapter the reader is on, passed to the adapter so that row is highlighted.
     */
    @JvmField
    var curChapter: Chapter? = null

    /**
     * The same list instance is handed to the adapter, so reversing it in place reorders the rows
     * once notifyDataSetChanged runs.
     */
    private var chapter: MutableList<Chapter>? = null
    private var adapter: NovelMenuAdapter? = null
    private var rightBtn: Button? = null
    /**
     * Inflated without a parent and later added as the adapter's header; being lazy, initialize
     * and changeNight share one instance.
     */
    private val headerBinding by lazy {
        NovelMenuHeaderBinding.bind(LayoutInflater.from(this).inflate(R.layout.novel_menu_header, null))
    }
    private val mConfig = ReadSettingManager.getInstance()

    override fun initialize(savedInstanceState: Bundle?) {
        // Must run first, because every later step reads novel and curChapter, which stay null
        // until injection.
        Router.getInstance().inject(this)
        // Falls back to an empty ArrayList when chapters is null or not a MutableList, since the
        // list is later reversed in place.
        chapter = novel?.chapters as? MutableList<Chapter>? ?: arrayListOf()
        // Auto brightness restores the default; otherwise the brightness stored in
        // ReadSettingManager is applied.
        if (mConfig.isBrightnessAuto) {
            BrightnessUtil.setDefaultBrightness(this)
        } else {
            BrightnessUtil.setBrightness(this, ReadSettingManager.getInstance().brightness)
        }
        if (adapter == null) {
            adapter = NovelMenuAdapter(mConfig.isNightMode, R.layout.novel_menu_item, curChapter)
        }
        requireBinding().includedStatusRefreshList.msvView.viewState = MultiStateView.ViewState.CONTENT
        requireTitleBar().apply {
            setTitle("目录")
            addBackButton(if (mConfig.isNightMode) resources.color(R.color.color_FF4B5363) else Color.BLACK)
        }.also {
            // The order is read from the novel each time the screen opens; if it is reversed, the
            // list is flipped before it reaches the adapter.
            isReverse = novel?.isReverse ?: false
            if (isReverse) {
                chapter?.reverse()
            }
        }.addRightTextButton(if (isReverse) "正序" else "倒序", android.R.id.content).also {
            rightBtn = it
        }.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (!isReverse) R.drawable.novel_ic_reverse else R.drawable.novel_ic_order,
            0
        )
        rightBtn!!.compoundDrawablePadding = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_4)
        rightBtn!!.setOnClickListener {
            // The label names the order a tap will apply. A list in normal order shows 倒序, so a
            // tap reverses it and relabels the button 正序.
            val curIsReverse = (it as TextView).text.toString().trim() == "倒序"
            rightBtn!!.text = if (curIsReverse) "正序" else "倒序"
            rightBtn!!.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                if (!curIsReverse) R.drawable.novel_ic_reverse else R.drawable.novel_ic_order,
                0
            )
            isReverse = curIsReverse
            // Stored on the novel as well as in the shared flag.
            novel?.isReverse = curIsReverse
            // Each tap flips the order, so reversing the list again is enough and no sort is
            // needed.
            chapter?.reverse()
            adapter?.notifyDataSetChanged()
        }

        novel?.let { n ->
            headerBinding.apply {
                tvHeaderName.text = n.name
                tvHeaderAuthor.text = n.author
                // updated_at is taken as seconds and turned into milliseconds, so 1700000000
                // becomes 1700000000000; a null value formats time 0.
                tvHeaderUpdate.text = "更新于 ${DateUtil.dateConvert(n.updated_at?.toLong()?.times(1000) ?: 0L, "yyyy-MM-dd HH:mm:ss")}"
            }
        }
        // Runs after rightBtn and the header exist, so both get the night or day colours.
        changeNight()

        adapter?.addHeaderView(headerBinding.root)

        requireBinding().includedStatusRefreshList.includedRefreshList.apply {
            rvList.layoutManager = LinearLayoutManager(this@NovelMenuActivity)
            rvList.adapter = adapter
        }
        adapter?.setNewInstance(chapter)
        // The position comes from the chapter's number, not its row. Chapter 5 sends chapterPos 4
        // in either order, and a null number sends no chapterPos.
        adapter?.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            //把选中的chapter传过去
            chapter!![position].number?.let { bundle.putInt("chapterPos", it.toInt() - 1) }
            bundle.putBoolean("isReverse", isReverse)
            val intent = Intent()
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Nothing to load here, because all data arrives through the intent extras.
     */
    override fun loadData() {
    }

    /**
     * Colours the title bar, toggle button, list background and header for night or day mode; the
     * adapter gets the same flag through its constructor.
     */
    private fun changeNight() {
        if (mConfig.isNightMode) {
            requireTitleBar().apply {
                setTitleColor(resources.color(R.color.color_FF929595))
                rightBtn?.setTextColor(resources.color(R.color.color_FF929595))
                setBackgroundResource(R.color.color_FF2F3030)
            }
            requireBinding().includedStatusRefreshList.includedRefreshList.srlRefresh.setBackgroundResource(R.color.color_FF2F3030)
            headerBinding.apply {
                llParent.setBackgroundResource(R.color.color_FF2F3030)
                vHeaderLine.setBackgroundResource(R.color.color_FF2F3030)
                tvHeaderName.setTextColor(resources.color(R.color.color_FF929595))
                tvHeaderAuthor.setTextColor(resources.color(R.color.color_FF929595))
                tvHeaderUpdate.setTextColor(resources.color(R.color.color_FF5F6161))
            }
        } else {
            requireTitleBar().apply {
                setTitleColor(Color.BLACK)
                rightBtn?.setTextColor(Color.BLACK)
                setBackgroundColor(Color.WHITE)
            }
            requireBinding().includedStatusRefreshList.includedRefreshList.srlRefresh.setBackgroundColor(Color.WHITE)
            headerBinding.apply {
                llParent.setBackgroundColor(Color.WHITE)
                vHeaderLine.setBackgroundColor(Color.WHITE)
                tvHeaderName.setTextColor(resources.color(R.color.color_FF000000))
                tvHeaderAuthor.setTextColor(resources.color(R.color.color_FF8F9299))
                tvHeaderUpdate.setTextColor(resources.color(R.color.color_FFB4B8BF))
            }
        }
    }

    override fun createViewBinding(): CommonTitleBarRefreshListBinding {
        return CommonTitleBarRefreshListBinding.inflate(layoutInflater)
    }

    /**
     * Back also returns RESULT_OK, but with only isReverse, so the caller gets the order without a
     * chapter to jump to.
     */
    override fun onBackPressedSupport(): Boolean {
        val bundle = Bundle()
        bundle.putBoolean("isReverse", isReverse)
        val intent = Intent()
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        return super.onBackPressedSupport()
    }

    companion object {
        /**
         * Shared by every instance of this screen and reset from the novel in each initialize.
         */
        private var isReverse = false
    }
}
