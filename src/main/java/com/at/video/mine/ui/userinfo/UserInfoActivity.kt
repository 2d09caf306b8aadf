/*
 * Drives a user profile screen that shows the current user's avatar, nickname, email, gender,
 * birthday, birthplace and phone, and lets each one be edited. Row clicks open bottom dialogs,
 * date and region pickers, or routed screens, and each edit goes to UserInfoViewModel as a
 * UserInfoUiEvent. Displayed values are not set by those edits directly but come from collecting
 * IMineService.mineService.user, so a change shows once that flow emits. The avatar flow chains
 * activity results: camera (100) or gallery (101), then crop (102), then an Avatar event carrying
 * the cropped file. getAddress fills the stored region ids that location later uses to preselect
 * the picker.
 */
package com.at.video.mine.ui.userinfo

import com.at.common.mvi.BaseMviActivity
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.at.common.ImageConfig
import com.at.common.load
import com.at.common.setLightStatusBar
import com.at.common.utils.LoadingUtil
import com.at.common.utils.ToastUtils
import com.at.video.export.mine.IMineService
import com.at.video.mine.R
import com.at.video.mine.databinding.MineActivityUserinfoBinding
import com.at.video.mine.entity.City
import com.at.video.mine.ui.settings.userinfo.dialog.BottomGenderDialog
import com.at.video.mine.ui.settings.userinfo.dialog.BottomHeadDialog
import com.at.video.mine.ui.settings.userinfo.dialog.BottomNicknameDialog
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.contrarywind.view.WheelView
import com.altemex.router.api.launcher.Router
import com.altemex.utils.DateUtils
import com.altemex.utils.DensityUtils
import com.altemex.utils.FileUtils
import com.altemex.utils.MediaUtils
import com.video.module_widget.fileUrl
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.toArgb
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Calendar
import kotlin.math.roundToInt

@AndroidEntryPoint(BaseMviActivity::class)
class UserInfoActivity :
    Hilt_UserInfoActivity<MineActivityUserinfoBinding, UserInfoViewModel>(),
    View.OnClickListener {


    /**
     * Destination of the camera shot; it is saved and restored with the instance state because the
     * activity can be recreated while the camera app is in front.
     */
    private var mFile: File? = null
    /**
     * Destination of the crop output; it is sent in the Avatar event when request 102 returns OK.
     */
    private var mCropFile: File? = null
    /**
     * Both pickers are built on first use and reused on later opens.
     */
    private var mTimePicker: TimePickerView? = null
    private var mProvincePicker: OptionsPickerView<City>? = null

    /**
     * Province and city ids parsed by getAddress from the stored address; location selects the
     * matching entries, and an empty or unmatched id falls back to index 0.
     */
    private var option1Id = ""
    private var option2Id = ""
    /**
     * Set only when both country code and number are present, and passed to ModifyPhoneActivity
     * under the key "phone".
     */
    var mPhone: String? = null

    override fun createViewBinding(): MineActivityUserinfoBinding {
        return MineActivityUserinfoBinding.inflate(layoutInflater)
    }


    override fun getViewModelClass(): Class<UserInfoViewModel> = UserInfoViewModel::class.java


    override fun immersiveBar() {
        super.immersiveBar()
        setLightStatusBar(this, true)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        requireTitleBar().apply {
            addBackButton(Color.BLACK)
            setTitle("个人资料")
        }
        requireBinding().apply {
            divHeadImg.setOnClickListener(this@UserInfoActivity)
            llNickname.setOnClickListener(this@UserInfoActivity)
            llEmail.setOnClickListener(this@UserInfoActivity)
            llGender.setOnClickListener(this@UserInfoActivity)
            llBirthday.setOnClickListener(this@UserInfoActivity)
            llBirthplace.setOnClickListener(this@UserInfoActivity)
            llPhone.setOnClickListener(this@UserInfoActivity)
        }
    }

    override fun loadData() {
        // Sent once at start so the view model can prepare region data before the birthplace row
        // is used.
        viewModel.sendEvent(UserInfoUiEvent.Province)
    }

    override fun observer() {
        // launchWhenResumed pauses collection while the screen is not resumed, so dialogs and
        // toasts are not shown in the background.
        lifecycleScope.launchWhenResumed {
            viewModel.effect.collect {
                when (it) {
                    is UserInfoUiEffect.Loading -> LoadingUtil.showLoading(this@UserInfoActivity, it.content)
                    is UserInfoUiEffect.Dismiss -> LoadingUtil.dismiss()
                    is UserInfoUiEffect.Toast -> ToastUtils.show(it.msg)
                    is UserInfoUiEffect.Location -> location(it.provinces, it.cities)
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            // A null user still loads the avatar with the upload placeholder and clears the email
            // text.
            IMineService.mineService.user.collect {
                requireBinding().apply {
                    divHeadImg.load(ImageConfig(url = it?.userAvatar?.fileUrl(),
                        error = R.drawable.mine_ic_upload_header,
                        placeholder = R.drawable.mine_ic_upload_header,))
                    it?.apply {
                        tvNickname.text = userNickname
                        // The raw birthday in seconds is kept as the view tag so timePicker can
                        // preselect it; toLong throws if the string is not numeric.
                        tvBirthday.tag = userBirthday.toLong()
                        // Besides returning the display text, getAddress updates option1Id and
                        // option2Id as a side effect.
                        tvBirthplace.text = getAddress(userAddress)
                        // "0" means no birthday is set; otherwise seconds are scaled to
                        // milliseconds, e.g. 946684800 becomes 946684800000 before formatting.
                        if (userBirthday != "0") tvBirthday.text = DateUtils.format(userBirthday.toLong() * 1000, "yyyy-MM-dd")
                    }
                    tvEmail.text = it?.userEmail
                    // A null gender leaves the text as it was, while any value other than 1 or 2
                    // clears it.
                    it?.userGender?.let {
                        tvGender.text = when (it) {
                            1 -> "男"
                            2 -> "女"
                            else -> null
                        }
                    }
                    // Both parts must be non-empty; e.g. code "86" with number "123456" shows "+86
                    // 123456".
                    if (it?.phoneCountryCode.isNullOrEmpty() || it?.userPhoneNumber.isNullOrEmpty()) {
                        tvPhone.text = ""
                    } else {
                        mPhone = it?.userPhoneNumber
                        tvPhone.text = "+${it?.phoneCountryCode} ${it?.userPhoneNumber}"
                    }
                }
            }
        }

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.div_head_img -> {
                BottomHeadDialog.showDialog(supportFragmentManager, {
                    // Index 0 from the head dialog opens file selection with request code 101; any
                    // other index opens the camera.
                    if (it == 0) MediaUtils.selectFile(this@UserInfoActivity, 101) else takingPictures()
                })
            }
            R.id.ll_nickname -> BottomNicknameDialog.showDialog(supportFragmentManager, {
                viewModel.sendEvent(UserInfoUiEvent.Nickname(it))
            })
            R.id.ll_email -> {
                Router.getInstance().build("/mine/ReplaceEmailActivity").navigation()
            }
            R.id.ll_phone -> {
                Router.getInstance().build("/mine/ModifyPhoneActivity")
                    .withString("phone", mPhone ?: "")
                    .navigation()
            }
            R.id.ll_gender -> BottomGenderDialog.showDialog(supportFragmentManager, {
                viewModel.sendEvent(UserInfoUiEvent.Gender(it))
            })
            R.id.ll_birthday -> {
                timePicker()
            }
            // The view model answers with a Location effect, which the observer routes to
            // location().
            R.id.ll_birthplace -> viewModel.sendEvent(UserInfoUiEvent.Location)
        }
    }

    /**
     * Parses the "names-ids" format that location() writes, e.g. "A,B-44,4403" returns "A,B" and
     * sets the ids to "44" and "4403"; a value with more than one "-" returns "", and the ids
     * change only when the part after "-" holds a comma.
     */
    fun getAddress(address: String): String {
        val list = address.split("-")
        if (list.isEmpty()) {
            return ""
        } else if (list.size == 1) {
            return list[0]
        } else if (list.size == 2) {
            val list2 = list[1].split(",")
            if (list2.size > 1) {
                option1Id = list2[0]
                option2Id = list2[1]
            }
            return list[0]
        }
        return ""
    }


    // 时间选择器
    private fun timePicker() {

        // The initial date is read from the tag only when the picker is first built; a missing or
        // 0 tag starts it at today.
        if (mTimePicker == null) {
            val tag = requireBinding().tvBirthday.tag as? Long
            val calendar = Calendar.getInstance().apply {
                if (tag != null && tag != 0L) {
                    timeInMillis = tag * 1000
                }
            }

            // Selectable range runs from 1 January 1900 to the current moment.
            val startDate = Calendar.getInstance().apply {
                set(1900, 0, 1)
            }

            val endDate = Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
            }

            // The chosen date is sent in seconds, the same unit the user's birthday uses.
            mTimePicker = TimePickerBuilder(this) { date, _ ->
                viewModel.sendEvent(UserInfoUiEvent.Birthday(date.time / 1000))
            }
                .setLayoutRes(R.layout.mine_pickerview_custom_time) {
                    it.findViewById<TextView>(R.id.tv_save).run {
                        setOnClickListener {
                            // returnData fires the builder callback with the selected date, then
                            // dismiss closes the picker; the custom layout supplies its own save
                            // and cancel buttons.
                            mTimePicker?.returnData()
                            mTimePicker?.dismiss()
                        }
                        setTextColor(StyleUtils.primaryColor_2.toArgb())
                    }
                    it.findViewById<View>(R.id.tv_cancel).setOnClickListener {
                        mTimePicker?.dismiss()
                    }
                }
                .setContentTextSize(DensityUtils.px2sp(this, resources.getDimensionPixelSize(com.at.common.R.dimen.sp_14)).roundToInt())
                .setRangDate(startDate, endDate)
                .setDate(calendar)
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("", "", "", "", "", "")
                .setLineSpacingMultiplier(3.5f)
                .isCenterLabel(false)
                .setDividerType(WheelView.DividerType.FILL)
                .setDividerColor(ContextCompat.getColor(this, R.color.color_FFF1F3F7))
                .setItemVisibleCount(3)
                .setTextColorCenter(StyleUtils.primaryColor)
                .setOutSideCancelable(false)
                .build()
        }

        mTimePicker?.show()
    }

    // 地区选择器
    fun location(provinces: List<City>, cities: List<List<City>>) {
        if (mProvincePicker == null) {
            // Builds the address as "provinceName,cityName-provinceId,cityId", the format
            // getAddress parses back.
            mProvincePicker = OptionsPickerBuilder(this) { options1, options2, _, _ ->
                viewModel.sendEvent(UserInfoUiEvent.Address("${provinces[options1].name},${cities[options1][options2].name}-${provinces[options1].id},${cities[options1][options2].id}"))
            }
                .setLayoutRes(R.layout.mine_pickerview_custom_options) {
                    it.findViewById<TextView>(R.id.tv_save).run {
                        setOnClickListener {
                            mProvincePicker?.returnData()
                            mProvincePicker?.dismiss()
                        }
                        setTextColor(StyleUtils.primaryColor)
                    }
                    it.findViewById<View>(R.id.tv_cancel).setOnClickListener {
                        mProvincePicker?.dismiss()
                    }
                }
                .setDecorView(findViewById(android.R.id.content))
                .setLineSpacingMultiplier(3f)
                .setItemVisibleCount(5)
                .setDividerColor(0)
                .setTextColorCenter(StyleUtils.primaryColor_2.toArgb())
                .setOutSideCancelable(false).build<City>()
        }

        // Data is set on every call, so a reused picker shows the lists passed this time.
        mProvincePicker?.setPicker(provinces, cities, null)
        mProvincePicker?.apply {
            var pPosition = 0
            var cPosition = 0
            // Unmatched ids leave both positions at 0; cities must hold one list per province,
            // since cities[pPosition] is indexed directly.
            provinces.forEachIndexed { index, city ->
                if (city.id == option1Id) {
                    pPosition = index
                }
            }

            cities[pPosition].forEachIndexed { index, city ->
                if (city.id == option2Id) {
                    cPosition = index
                }
            }

            setSelectOptions(pPosition, cPosition)
        }
        mProvincePicker?.show()
    }

    /**
     * 拍照
     */
    private fun takingPictures() {

        // Removes the previous camera file before making a new one; any exception from deletion is
        // ignored.
        try {
            mFile?.run {
                delete()
                mFile = null
            }
        } catch (e: Exception) {
        }

        val dirs = FileUtils.getExternalCacheDirs(this)
        // Uses the first external cache dir if available, else the internal cache, with a
        // millisecond timestamp as the file name.
        val dir = dirs?.get(0) ?: cacheDir
        val picPath = "${System.currentTimeMillis()}.jpg"
        mFile = File(dir, picPath)
        // The camera writes into the URI of mFile, and onActivityResult picks it up under request
        // code 100.
        MediaUtils.takingPictures(this, 100, FileUtils.fileToUri(this, mFile!!))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only non-null files are stored, so restore leaves a field unchanged when its key is
        // absent.
        mFile?.let { outState.putString("mFile", it.absolutePath) }
        mCropFile?.let { outState.putString("mCropFile", it.absolutePath) }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getString("mFile")?.let { mFile = File(it) }
        savedInstanceState.getString("mCropFile")?.let { mCropFile = File(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            // 100 crops the camera file, 101 crops the URI returned by the gallery, and 102
            // uploads the cropped file; each relies on its file or data being non-null.
            when (requestCode) {
                // 拍照
                100 -> clip(FileUtils.fileToUri(this, mFile!!))
                101 -> clip(data!!.data!!)
                // 裁剪
                102 -> viewModel.sendEvent(UserInfoUiEvent.Avatar(mCropFile!!))
                else -> {}
            }
        }
    }

    // 裁剪
    private fun clip(desUri: Uri) {

        // Removes the previous crop file first, ignoring any failure.
        try {
            mCropFile?.run {
                delete()
                mCropFile = null
            }
        } catch (e: Exception) {
        }

        val picPath = "${System.currentTimeMillis()}.jpg"

        // Under scoped storage the crop target is a MediaStore row in the public Pictures folder
        // whose DATA column points at mCropFile; a failed insert throws through the non-null
        // assertion.
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
            val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath
            mCropFile = File(path, picPath)

            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DATA, mCropFile!!.absolutePath)
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, picPath)
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")

            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        } else {
            // Otherwise the crop target is a file in the cache, created in advance and passed as a
            // file URI.
            val dirs = FileUtils.getExternalCacheDirs(this)
            val dir = dirs?.get(0) ?: cacheDir
            mCropFile = File(dir, picPath)
            if (!mCropFile!!.exists()) {
                mCropFile!!.createNewFile()
            }
            Uri.fromFile(mCropFile!!)
        }

        // Starts cropping from desUri into the target URI, with request code 102 bringing the
        // result back to onActivityResult.
        MediaUtils.openPhotoClip(
            this,
            desUri,
            uri,
            1, 1, 200, 200, true, Bitmap.CompressFormat.JPEG, false, 102
        )
    }
}
