/*
 * Builds the reader's three full-screen overlay dialogs: a function menu, a chapter-progress bar
 * and a settings panel, each with a header row holding back, collect and thumbs-up buttons. Each
 * factory inflates its binding and calls setDialogFull before attaching the content. It then
 * paints day or night colours through initDayNight, makes touches on the root dismiss the dialog,
 * wires caller listeners, shows the dialog and returns it. The night flag comes from the
 * ReadSettingManager singleton unless a Boolean is passed in. changeDayNight picks its work by
 * binding class, and the settings panel also seeds its controls from the manager's stored
 * brightness, text size, page style and page mode.
 */
package com.at.video.novel.ui.read

import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.at.common.showAndHideBar
import com.at.video.novel.R
import com.at.video.novel.databinding.NovelDialogFunctionBinding
import com.at.video.novel.databinding.NovelDialogProgressBinding
import com.at.video.novel.databinding.NovelDialogSettingBinding
import com.at.video.novel.entity.ArticleDetail
import com.at.video.novel.util.color
import com.at.video.novel.util.setColor
import com.at.video.novel.util.setColorList
import com.at.video.novel.util.setDrawable
import com.at.video.novel.widget.page.ReadSettingManager
import com.at.video.novel.widget.page.model.PageMode
import com.at.video.novel.widget.page.model.PageStyle
import com.altemex.utils.DensityUtils
import com.altemex.widget.shape.view.ShapeTextView
import kotlin.math.roundToInt

/**
 * Holds no state of its own: every factory call builds a new Dialog and binding, and the returned
 * dialog belongs to the caller.
 */
object ReadDialog {
    /**
     * type is only read by the settings branch of changeDayNight, so it has no visible effect on
     * this menu.
     */
    fun createFunctionDialogSetting(
        context: Activity,
        collectListener: View.OnClickListener?,
        thumbsUpListener: View.OnClickListener?,
        menuListener: View.OnClickListener?,
        progressListener: View.OnClickListener?,
        dayNightListener: ReadListener?,
        settingListener: View.OnClickListener?,
        novel: ArticleDetail? = null,
        type: Int = 2,
    ): Dialog {
        val dialog = Dialog(context, R.style.read_default_dialog_style)
        val bind = NovelDialogFunctionBinding.inflate(LayoutInflater.from(context))
        setDialogFull(dialog)
        dialog.setContentView(bind.root)

        val header: LinearLayout = bind.llHeader
        initDayNight(bind, header, novel, type)

        // Only touches that reach the root's own listener dismiss the dialog, meaning ones no
        // child consumed. Returning false leaves the event unconsumed.
        bind.root.setOnTouchListener { v, event ->
            dialog.dismiss()
            false
        }
        bind.tvMenu.setOnClickListener(menuListener)
        bind.tvProgress.setOnClickListener(progressListener)
        // The label shows the mode a tap switches to, so "夜间" means the menu is in day style and b
        // = true requests night. Only this view is repainted and the result is reported;
        // ReadSettingManager is not written here, so the caller must persist the choice through
        // dayNightListener.
        bind.tvDayNight.setOnClickListener {
            val tv = (it as TextView).text.toString().trim()
            val b = tv == "夜间"
            changeDayNight(b, bind)
            headerDayNight(header, novel, b)
            dayNightListener?.dayNightListener(b)
        }
        bind.tvSetting.setOnClickListener(settingListener)
        bind.ivBack.setOnClickListener { context.onBackPressed() }
        bind.ivCollect.setOnClickListener(collectListener)
        bind.ivThumbsUp.setOnClickListener(thumbsUpListener)
        dialog.show()
        return dialog
    }

    /**
     * Paints the panel body with the stored mode (bool left null) and the header to match.
     */
    private fun initDayNight(
        bind: ViewBinding,
        header: LinearLayout,
        novel: ArticleDetail? = null,
        type: Int,
    ) {
        changeDayNight(bind, type)
        headerDayNight(header, novel)
    }

    private fun headerDayNight(
        header: LinearLayout,
        novel: ArticleDetail? = null,
        b: Boolean? = null,
    ) {
        val mSettingManager = ReadSettingManager.getInstance()
        // An explicit b means "night requested", so it is negated. When b is null the manager's
        // stored flag decides. For example, b = true gives isDay = false and the header gets
        // color_FF2F3030.
        val isDay = b?.not() ?: !mSettingManager.isNightMode
        header.setBackgroundResource(if (isDay) R.color.color_FFFFFFFF else R.color.color_FF2F3030)
    }

    private fun changeDayNight(
        bind: ViewBinding,
        type: Int,
    ) {
        changeDayNight(null, bind, type)

    }

    /**
     * bool overrides ReadSettingManager.isNightMode when it is given. Bindings other than the
     * three handled classes are left unchanged.
     */
    private fun changeDayNight(
        bool: Boolean? = null,
        bind: ViewBinding,
        type: Int = 1,
    ) {
        val mSettingManager = ReadSettingManager.getInstance()
        val night = bool ?: mSettingManager.isNightMode
        when (bind) {
            is NovelDialogFunctionBinding -> {
                // The label must stay exactly "夜间" or "日间", because the tvDayNight click handler
                // compares the trimmed text with "夜间" to decide which way to switch.
                bind.tvDayNight.text = if (night.not()) "夜间" else "日间"
                val resources = bind.root.context.resources
                bind.tvMenu.setTextColor(resources.color(if (night) R.color.color_FF929595 else R.color.color_FF484A4D))
                bind.tvProgress.setTextColor(resources.color(if (night) R.color.color_FF929595 else R.color.color_FF484A4D))
                bind.tvDayNight.setTextColor(resources.color(if (night) R.color.color_FF929595 else R.color.color_FF484A4D))
                bind.tvSetting.setTextColor(resources.color(if (night) R.color.color_FF929595 else R.color.color_FF484A4D))

                // Each of the four menu entries swaps its icon and text colour together, so day
                // and night icons never mix.
                bind.tvDayNight.setDrawable(
                    0
                    , if (night) R.drawable.novel_ic_day else R.drawable.novel_ic_night
                    , 0, 0
                )
                bind.tvMenu.setDrawable(
                    0
                    , if (night) R.drawable.novel_ic_menu_night else R.drawable.novel_ic_menu
                    , 0, 0
                )
                bind.tvProgress.setDrawable(
                    0
                    , if (night) R.drawable.novel_ic_spend_night else R.drawable.novel_ic_spend
                    , 0, 0
                )
                bind.tvSetting.setDrawable(
                    0
                    , if (night) R.drawable.novel_ic_setting_night else R.drawable.novel_ic_setting,
                    0, 0
                )
                bind.llFunction.setBackgroundResource(if (night.not()) R.color.color_FFFFFFFF else R.color.color_FF2F3030)

            }
            is NovelDialogProgressBinding -> {
                bind.llChapterProgress.setBackgroundResource(if (night.not()) R.color.color_FFFFFFFF else R.color.color_FF2F3030)
            }
            is NovelDialogSettingBinding -> {
                // This block reads the stored flag directly, not night. It is reached through
                // initDayNight with bool null, so the two agree there.
                if (mSettingManager.isNightMode) {
                    bind.tvBrightLabel.setColor(R.color.color_FF929595)
                    bind.tvSizeLabel.setColor(R.color.color_FF929595)
                    bind.tvBgLabel.setColor(R.color.color_FF929595)
                    bind.tvMethodLabel.setColor(R.color.color_FF929595)


                    // In night mode the selected state is switched on for these text-size views,
                    // and the day branch clears it again.
                    bind.stvTextSize.isSelected = true
                    bind.tvTextCurrentSize.isSelected = true
                    bind.stvTextMax.isSelected = true
                    bind.stvTextSmall.isSelected = true

                    bind.stvSystemBright.setBackgroundResource(R.drawable.novel_dialog_setting_brightness_bg_night)
                    bind.stvTextSizeDefault.setBackgroundResource(R.drawable.novel_dialog_setting_brightness_bg_night)

                    bind.stvSystemBright.setColorList(R.drawable.novel_dialog_setting_color_selector_night)
                    bind.stvTextSizeDefault.setColorList(R.drawable.novel_dialog_setting_color_selector_night)

                    bind.stvMethod1.setBackgroundResource(R.drawable.novel_dialog_setting_brightness_bg_night)
                    bind.stvMethod2.setBackgroundResource(R.drawable.novel_dialog_setting_brightness_bg_night)
                    bind.stvMethod3.setBackgroundResource(R.drawable.novel_dialog_setting_brightness_bg_night)
                    bind.stvMethod1.setColorList(R.drawable.novel_dialog_setting_color_selector_night)
                    bind.stvMethod2.setColorList(R.drawable.novel_dialog_setting_color_selector_night)
                    bind.stvMethod3.setColorList(R.drawable.novel_dialog_setting_color_selector_night)

                    bind.stvBg1.setBackgroundResource(R.drawable.novel_dialog_setting_bg1_selector_night)
                    bind.stvBg2.setBackgroundResource(R.drawable.novel_dialog_setting_bg2_selector_night)
                    bind.stvBg3.setBackgroundResource(R.drawable.novel_dialog_setting_bg3_selector_night)
                    bind.stvBg4.setBackgroundResource(R.drawable.novel_dialog_setting_bg4_selector_night)
                    bind.stvBg5.setBackgroundResource(R.drawable.novel_dialog_setting_bg5_selector_night)
                } else {
                    bind.tvBrightLabel.setColor(R.color.color_FF484A4D)
                    bind.tvSizeLabel.setColor(R.color.color_FF484A4D)
                    bind.tvBgLabel.setColor(R.color.color_FF484A4D)
                    bind.tvMethodLabel.setColor(R.color.color_FF484A4D)

                    bind.stvTextSize.isSelected = false
                    bind.tvTextCurrentSize.isSelected = false
                    bind.stvTextMax.isSelected = false
                    bind.stvTextSmall.isSelected = false

                    bind.stvSystemBright.setBackgroundResource(R.drawable.novel_dialog_setting_brightness_bg)
                    bind.stvSystemBright.setColorList(R.drawable.novel_dialog_setting_color_selector)
                    bind.stvTextSizeDefault.setBackgroundResource(R.drawable.novel_dialog_setting_brightness_bg)
                    bind.stvTextSizeDefault.setColorList(R.drawable.novel_dialog_setting_color_selector)

                    bind.stvMethod1.setBackgroundResource(R.drawable.novel_dialog_setting_brightness_bg)
                    bind.stvMethod2.setBackgroundResource(R.drawable.novel_dialog_setting_brightness_bg)
                    bind.stvMethod3.setBackgroundResource(R.drawable.novel_dialog_setting_brightness_bg)
                    bind.stvMethod1.setColorList(R.drawable.novel_dialog_setting_color_selector)
                    bind.stvMethod2.setColorList(R.drawable.novel_dialog_setting_color_selector)
                    bind.stvMethod3.setColorList(R.drawable.novel_dialog_setting_color_selector)

                    bind.stvBg1.setBackgroundResource(R.drawable.novel_dialog_setting_bg1_selector)
                    bind.stvBg2.setBackgroundResource(R.drawable.novel_dialog_setting_bg2_selector)
                    bind.stvBg3.setBackgroundResource(R.drawable.novel_dialog_setting_bg3_selector)
                    bind.stvBg4.setBackgroundResource(R.drawable.novel_dialog_setting_bg4_selector)
                    bind.stvBg5.setBackgroundResource(R.drawable.novel_dialog_setting_bg5_selector)
                }
                bind.clSetting.setBackgroundResource(if (night.not()) R.color.color_FFFFFFFF else R.color.color_FF2F3030)
                // The brightness bar starts at the stored brightness. The factories attach their
                // SeekBar listeners only after initDayNight, so these initial values fire no
                // callbacks.
                bind.sbBrightnessProgress.progress = mSettingManager.brightness  //亮度动态拿
                // textSize is stored in pixels. The bar and labels work in sp, rounded to an
                // Int.
                bind.sbSizeProgress.progress = DensityUtils.px2sp(bind.sbSizeProgress.context, mSettingManager.textSize).roundToInt()
                // tvTextCurrentSize must hold a plain integer, because the size buttons parse it
                // with toInt(). roundToInt rounds half up, so 14.5 sp is shown as 15.
                bind.stvTextSize.text = DensityUtils.px2sp(bind.stvTextSize.context, mSettingManager.textSize).roundToInt().toString()
                bind.tvTextCurrentSize.text = DensityUtils.px2sp(bind.stvTextSize.context, mSettingManager.textSize).roundToInt().toString()
                bind.stvSystemBright.isSelected = mSettingManager.isBrightnessAuto
                bind.stvTextSizeDefault.isSelected = mSettingManager.isDefaultTextSize
                // type picks the layout variant. With 1, llSize and llBg are shown and
                // stvSystemBright loses its compound drawables. With 2, llSize1 and llBg are
                // shown. Any other value shows llSize1, llBg1, ivStart and ivEnd and hides
                // stvSystemBright. createSettingDialog defaults to 3.
                when (type) {
                    1 -> {
                        bind.stvSystemBright.setCompoundDrawables(null, null, null, null)
                        bind.llSize.visibility = View.VISIBLE
                        bind.llSize1.visibility = View.GONE
                        bind.llBg.visibility = View.VISIBLE
                        bind.llBg1.visibility = View.GONE
                    }
                    2 -> {
                        bind.llSize.visibility = View.GONE
                        bind.llSize1.visibility = View.VISIBLE
                        bind.llBg.visibility = View.VISIBLE
                        bind.llBg1.visibility = View.GONE
                    }
                    else -> {
                        bind.llSize.visibility = View.GONE
                        bind.llSize1.visibility = View.VISIBLE
                        bind.llBg.visibility = View.GONE
                        bind.llBg1.visibility = View.VISIBLE
                        bind.ivStart.visibility = View.VISIBLE
                        bind.ivEnd.visibility = View.VISIBLE
                        bind.stvSystemBright.visibility = View.GONE
                    }
                }


                // Both twins of the chosen swatch (stvBgN and stvBgN1) are selected, so whichever
                // row the type made visible shows it. The binding is new, so every other swatch
                // starts unselected. A style not listed falls back to the first swatch.
                when (mSettingManager.pageStyle) {
                    PageStyle.BG_0 -> {
                        bind.stvBg1.isSelected = true
                        bind.stvBg11.isSelected = true
                    }
                    PageStyle.BG_1 -> {
                        bind.stvBg2.isSelected = true
                        bind.stvBg21.isSelected = true
                    }
                    PageStyle.BG_2 -> {
                        bind.stvBg3.isSelected = true
                        bind.stvBg31.isSelected = true
                    }
                    PageStyle.BG_3 -> {
                        bind.stvBg4.isSelected = true
                        bind.stvBg41.isSelected = true
                    }
                    PageStyle.BG_4 -> {
                        bind.stvBg5.isSelected = true
                        bind.stvBg51.isSelected = true
                    }
                    else -> {
                        bind.stvBg1.isSelected = true
                        bind.stvBg11.isSelected = true
                    }
                }
                // Modes other than these three highlight stvMethod1.
                when (mSettingManager.pageMode) {
                    PageMode.SIMULATION -> bind.stvMethod1.isSelected = true
                    PageMode.COVER -> bind.stvMethod2.isSelected = true
                    PageMode.SCROLL -> bind.stvMethod3.isSelected = true
                    else -> bind.stvMethod1.isSelected = true
                }
            }
        }
    }

    /**
     * On Lollipop and later the window draws the system bar backgrounds itself and the status bar
     * takes sys_dialog_setting_bg. Older versions go fullscreen instead. After that, the back key
     * and touches outside the dialog both cancel it.
     */
    private fun setDialogFull(dialog: Dialog) {
        val window = dialog.window
        if (window != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = dialog.context.resources.color(R.color.sys_dialog_setting_bg)
            } else {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
        }
        dialog.showAndHideBar(true)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
    }

    /**
     * curProgress is in hundredths of a percent: setSign shows progress / 100 and treats 10000 as
     * the full track, so 2550 means 25.5%.
     */
    fun createProgressDialogSetting(
        context: Activity,
        collectListener: View.OnClickListener?,
        thumbsUpListener: View.OnClickListener?,
        progressListener: ProgressListener?,
        curProgress: Int = 0,
        novel: ArticleDetail? = null,
        type: Int = 2,
    ): Dialog {
        val dialog = Dialog(context, R.style.read_default_dialog_style)
        val root = LayoutInflater.from(context).inflate(R.layout.novel_dialog_progress, null)
        val bind = NovelDialogProgressBinding.bind(root)
        setDialogFull(dialog)
        dialog.setContentView(bind.root)
        val header: LinearLayout = bind.llHeader
        initDayNight(bind, header, novel, type)

        bind.root.setOnTouchListener { v, event ->
            dialog.dismiss()
            false
        }

        // Places the marker at the starting value and hides it after one second.
        setSign(bind.tvSign, curProgress, false)
        bind.sbBrightnessProgress.progress = curProgress
        // onStopTrackingTouch gets neither the value nor the source, so the last ones from
        // onProgressChanged are kept in these fields. progressListener therefore fires once per
        // drag, on release, not on every step.
        bind.sbBrightnessProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Starts at curProgress, so a release with no change in between reports the starting
            // value.
            var progress = curProgress
            var fromUser = false
            override fun onProgressChanged(seekBar: SeekBar, progress1: Int, fromUser: Boolean) {
                progress = progress1
                // this is needed because the parameter fromUser shadows the field.
                this.fromUser = fromUser
                setSign(bind.tvSign, progress, true)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                setSign(bind.tvSign, progress, false)
                progressListener?.progressListener(progress, fromUser)
            }

        })
        bind.tvPre.setOnClickListener { progressListener?.prev(it) }
        bind.tvNext.setOnClickListener { progressListener?.next(it) }
        bind.ivBack.setOnClickListener { context.onBackPressed() }
        bind.ivCollect.setOnClickListener(collectListener)
        bind.ivThumbsUp.setOnClickListener(thumbsUpListener)
        dialog.show()

        return dialog
    }

    /**
     * The label text is progress / 100f followed by "%", so 2550 gives "25.5%". The marker's left
     * margin is a fixed offset plus a share of a track length. Both parts are scaled by 720 /
     * screen width, and the share is progress / 10000.
     */
    private fun setSign(
        tvSign: TextView,
        progress: Int,
        isShow: Boolean,
    ) {
        tvSign.text = "${progress / 100f}%"
        val layoutParams = tvSign.layoutParams
        // The cast requires tvSign's parent to be a LinearLayout; any other parent throws
        // ClassCastException here.
        val linearParams = layoutParams as LinearLayout.LayoutParams
        var width = DensityUtils.getDisplayMetrics(tvSign.context).widthPixels
        Log.d("TAG", "setSign: $width")
        // A 1080-pixel-wide screen gives a scale of about 0.667; a 1440-pixel one gives 0.5.
        var scale = 720f / width
        var propScale = DensityUtils.dp2px(
                tvSign.context,
                tvSign.context.resources.getDimension(com.at.common.R.dimen.dp_130)
            ).toFloat() * scale * (progress / 10000f)
        val defaultPer = DensityUtils.dp2px(tvSign.context, tvSign.context.resources.getDimension(com.at.common.R.dimen.dp_20)) * scale
        Log.d("TAG", "setSign: $propScale  $scale")
        // With a 1440-pixel screen and progress 5000, the margin is the track term × 0.5 × 0.5
        // plus the offset term × 0.5. The sum is truncated to whole pixels.
        linearParams.leftMargin = (propScale + defaultPer).toInt()
        tvSign.layoutParams = linearParams


        // While dragging, the marker stays visible. After release it is hidden with a 1000 ms
        // delay.
        if (isShow) {
            tvSign.visibility = View.VISIBLE
        } else {
            tvSign.postDelayed({ tvSign.visibility = View.GONE }, 1000)
        }
    }

    /**
     * The default type 3 picks the llSize1/llBg1 layout, hides stvSystemBright and shows
     * stvMethod4.
     */
    fun createSettingDialog(
        context: Activity,
        collectListener: View.OnClickListener?,
        thumbsUpListener: View.OnClickListener?,
        settingListener: SettingListener?,
        novel: ArticleDetail? = null,
        type: Int = 3,
    ): Dialog {
        val dialog = Dialog(context, R.style.read_default_dialog_style)
        val root = LayoutInflater.from(context).inflate(R.layout.novel_dialog_setting, null)
        val bind = NovelDialogSettingBinding.bind(root)
        setDialogFull(dialog)
        dialog.setContentView(bind.root)
        val header: LinearLayout = bind.llHeader
        initDayNight(bind, header, novel, type)
        bind.root.setOnTouchListener { v, event ->
            dialog.dismiss()
            false
        }

        // Flips the button's own selected state and reports the new state. The initial state comes
        // from isBrightnessAuto, and the manager is not written here.
        bind.stvSystemBright.setOnClickListener {
            val view = (it as ShapeTextView)
            val selected = view.isSelected
            view.isSelected = !selected
            settingListener?.followSystemBrightnessListener(!selected)
        }
        // Fires on every change, including non-user ones, with fromUser passed through so the
        // listener can tell them apart.
        bind.sbBrightnessProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                settingListener?.brightnessChangeListener(progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        // The label follows the drag live, but sizeChangeListener is called only on release, with
        // the bar's value in sp.
        bind.sbSizeProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                bind.stvTextSize.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                settingListener?.sizeChangeListener(seekBar.progress)
            }

        })
        val mSettingManager = ReadSettingManager.getInstance()
        // The size goes down only while it is above 8. For example, 9 becomes 8, and a further tap
        // at 8 is ignored. A manual change also clears the default flag in both the view and the
        // manager.
        bind.stvTextSmall.setOnClickListener {
            val text = bind.tvTextCurrentSize.text.toString()
            if (text.toInt() > 8) {
                val change = text.toInt() - 1
                bind.tvTextCurrentSize.text = change.toString()
                bind.stvTextSizeDefault.isSelected = false
                mSettingManager.isDefaultTextSize = false
                settingListener?.sizeChangeListener(change)
            }
        }
        // The size goes up while it is at most 32, so 32 becomes 33 and 33 is the highest value
        // reached.
        bind.stvTextMax.setOnClickListener {
            val text = bind.tvTextCurrentSize.text.toString()
            if (text.toInt() <= 32) {
                val change = text.toInt() + 1
                bind.tvTextCurrentSize.text = change.toString()
                bind.stvTextSizeDefault.isSelected = false
                mSettingManager.isDefaultTextSize = false
                settingListener?.sizeChangeListener(change)
            }
        }
        // Resets to 14 sp and marks the default in both the view and ReadSettingManager.
        // sbSizeProgress is not moved.
        bind.stvTextSizeDefault.setOnClickListener {
            bind.tvTextCurrentSize.text = "14"
            settingListener?.sizeChangeListener(14)
            bind.stvTextSizeDefault.isSelected = true
            mSettingManager.isDefaultTextSize = true
        }
        // Every background has two buttons, stvBgN in one row and stvBgN1 in the other, and both
        // map to PageStyle BG_(N−1).
        bind.stvBg1.setOnClickListener {
            setStvBg(bind, bind.stvBg1, settingListener, PageStyle.BG_0)
        }
        bind.stvBg11.setOnClickListener {
            setStvBg(bind, bind.stvBg11, settingListener, PageStyle.BG_0)
        }
        bind.stvBg2.setOnClickListener {
            setStvBg(bind, bind.stvBg2, settingListener, PageStyle.BG_1)
        }
        bind.stvBg21.setOnClickListener {
            setStvBg(bind, bind.stvBg21, settingListener, PageStyle.BG_1)
        }
        bind.stvBg3.setOnClickListener {
            setStvBg(bind, bind.stvBg3, settingListener, PageStyle.BG_2)
        }
        bind.stvBg31.setOnClickListener {
            setStvBg(bind, bind.stvBg31, settingListener, PageStyle.BG_2)
        }
        bind.stvBg4.setOnClickListener {
            setStvBg(bind, bind.stvBg4, settingListener, PageStyle.BG_3)
        }
        bind.stvBg41.setOnClickListener {
            setStvBg(bind, bind.stvBg41, settingListener, PageStyle.BG_3)
        }
        bind.stvBg5.setOnClickListener {
            setStvBg(bind, bind.stvBg5, settingListener, PageStyle.BG_4)
        }
        bind.stvBg51.setOnClickListener {
            setStvBg(bind, bind.stvBg51, settingListener, PageStyle.BG_4)
        }



        // The method buttons map in order to SIMULATION, COVER, SCROLL and NONE.
        bind.stvMethod1.setOnClickListener {
            setMethod(bind, bind.stvMethod1, settingListener, PageMode.SIMULATION)
        }
        bind.stvMethod2.setOnClickListener {
            setMethod(bind, bind.stvMethod2, settingListener, PageMode.COVER)
        }
        bind.stvMethod3.setOnClickListener {
            setMethod(bind, bind.stvMethod3, settingListener, PageMode.SCROLL)
        }
        bind.stvMethod4.setOnClickListener {
            setMethod(bind, bind.stvMethod4, settingListener, PageMode.NONE)
        }


        // The NONE option is offered only when type is 3.
        bind.stvMethod4.visibility = if (type == 3) View.VISIBLE else View.GONE
        bind.ivBack.setOnClickListener { context.onBackPressed() }
        bind.ivCollect.setOnClickListener(collectListener)
        bind.ivThumbsUp.setOnClickListener(thumbsUpListener)
        dialog.show()

        return dialog
    }

    /**
     * Works like a radio group: it clears all four method buttons, selects the tapped one, then
     * reports the mode. The manager is not written here.
     */
    private fun setMethod(
        bind: NovelDialogSettingBinding,
        it: ShapeTextView,
        settingListener: SettingListener?,
        pageMode: PageMode,
    ) {
        bind.stvMethod1.isSelected = false
        bind.stvMethod2.isSelected = false
        bind.stvMethod3.isSelected = false
        bind.stvMethod4.isSelected = false
        it.isSelected = true
        settingListener?.turningEffect(pageMode)
    }

    /**
     * Clears all ten swatches in both rows and selects only the tapped view, so its twin in the
     * other row stays unselected until the panel is rebuilt.
     */
    private fun setStvBg(
        bind: NovelDialogSettingBinding,
        stvBg1: ShapeTextView,
        settingListener: SettingListener?,
        bg: PageStyle,
    ) {
        bind.stvBg1.isSelected = false
        bind.stvBg2.isSelected = false
        bind.stvBg3.isSelected = false
        bind.stvBg4.isSelected = false
        bind.stvBg5.isSelected = false
        bind.stvBg11.isSelected = false
        bind.stvBg21.isSelected = false
        bind.stvBg31.isSelected = false
        bind.stvBg41.isSelected = false
        bind.stvBg51.isSelected = false
        stvBg1.isSelected = true
        settingListener?.setBgChangeListener(bg)
    }

    /**
     * progressListener receives the value in the same hundredths-of-a-percent units as
     * curProgress, once per drag on release. next and prev receive the tapped tvNext or tvPre
     * view.
     */
    interface ProgressListener {
        /**
         * 拖动滑动条改变进度
         *
         * @param progress 要改变到的进度
         */
        fun progressListener(
            progress: Int,
            fromUser: Boolean,
        )

        fun next(view: View)
        fun prev(view: View)
    }

    /**
     * Calls come only from createSettingDialog. Sizes are in sp: bar values on release, button
     * values between 8 and 33, and 14 for the default button.
     */
    interface SettingListener {
        /**
         * 滑动改变亮度
         *
         * @param progress 当前进度
         */
        fun brightnessChangeListener(
            progress: Int,
            fromUser: Boolean,
        )

        /**
         * 点击切换跟随系统亮度调节
         *
         * @param followSystem 是否跟随系统亮度调节
         */
        fun followSystemBrightnessListener(followSystem: Boolean = true)

        /**
         * 滑动rb改变文字大小
         *
         * @param progress 文字大小值
         */
        fun sizeChangeListener(progress: Int)

        /**
         * 设置阅读页背景
         *
         * @param bg 背景类型
         */
        fun setBgChangeListener(bg: PageStyle)

        /**
         * 选择翻页方式
         *
         * @param pageMode 翻页方式
         */
        fun turningEffect(pageMode: PageMode)
    }

    /**
     * isNight is true when the user switches to night. The only call in this document always
     * passes the value explicitly.
     */
    interface ReadListener {
        /**
         * @param isNight 选择日间夜间
         */
        fun dayNightListener(isNight: Boolean = true)
    }
}
