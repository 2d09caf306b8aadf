/*
 * Runs the user-profile screen's events: it loads the profile and the province/city list, answers
 * location-picker requests, and sends profile edits to the server. handleEvent routes each event
 * to a helper that starts a coroutine, calls ApiService, updates UserManager when the call
 * succeeds, and reports back through setEffect. The province fetch is shared state: getProvinces
 * fills mProvinces and mCities and caches the response in mArea. Location requests read that
 * cache, or wait on mProvincesJob, before they hand the lists to the UI. Each edit emits a success
 * or failure Toast and ends with Dismiss.
 */
package com.at.video.mine.ui.userinfo

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.mvi.BaseAndroidViewModel
import com.at.video.mine.entity.City
import com.at.video.mine.entity.CityInfo
import com.at.video.mine.http.ApiService
import com.at.video.mine.manager.UserManager
import com.altemex.network.ApiFactory
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UserInfoViewModel @Inject constructor(
    application: Application
) : BaseAndroidViewModel<UserInfoUiState, UserInfoUiEvent, UserInfoUiEffect>(application) {

    /**
     * Parallel to mCities: index i here is the province whose districts sit at index i of mCities.
     */
    private val mProvinces = mutableListOf<City>()          // 省级集合
    /**
     * Holds an empty list for a province whose districts came back null, so the two lists keep the
     * same length.
     */
    private val mCities = mutableListOf<List<City>>()       // 市级集合
    /**
     * Holds the last getAddressArea response, whether or not it succeeded; null means no fetch has
     * finished yet.
     */
    private var mArea: CityInfo? = null                     // 第一次请求用作缓存
    /**
     * Lets getProvinces skip a second request while one is running, and lets Location wait for the
     * current one.
     */
    private var mProvincesJob: Job? = null

    override fun providerInitialState(): UserInfoUiState = UserInfoUiState("data")

    override fun handleEvent(event: UserInfoUiEvent) {
        when (event) {

            // 初始化省级数据
            is UserInfoUiEvent.Province -> {
                // Both requests start at once and do not depend on each other.
                getUserInfo()
                getProvinces()
            }

            // 城市定位
            is UserInfoUiEvent.Location -> {
                // Uses the cached response only if it succeeded; a null or failed cache takes the
                // refetch branch below.
                val area = getArea()
                if (area?.success() == true) {
                    if (area.success()) {
                        val list = area.list
                        // A successful response with no provinces ends the event with a Toast and
                        // sends no Location effect.
                        if (list.isNullOrEmpty()) {
                            setEffect { UserInfoUiEffect.Toast("没有数据") }
                            return
                        }
                    }
                    // Sends the same list objects that a later getProvinces will clear and refill.
                    setEffect { UserInfoUiEffect.Location(mProvinces, mCities) }
                } else {
                    setEffect { UserInfoUiEffect.Loading("加载数据中") }
                    // If a fetch is already running, this call does nothing and the join below
                    // waits for that fetch.
                    getProvinces()
                    viewModelScope.launch {
                        // Returns only after the fetch has finished and written mArea, so getArea
                        // sees the new response.
                        mProvincesJob?.join()
                        val areaNew = getArea()
                        if (areaNew?.success() == true) {
                            run {
                                if (areaNew.success()) {
                                    val list = areaNew.list
                                    if (list.isNullOrEmpty()) {
                                        setEffect { UserInfoUiEffect.Toast("没有数据") }
                                        // Leaves only the run block, so Dismiss below still closes
                                        // the Loading shown earlier.
                                        return@run
                                    }
                                }
                                setEffect { UserInfoUiEffect.Location(mProvinces, mCities) }
                            }
                        } else {
                            setEffect { UserInfoUiEffect.Toast("加载数据失败") }
                        }
                        // Sent on every outcome of this branch so the Loading dialog always
                        // closes.
                        setEffect { UserInfoUiEffect.Dismiss }
                    }
                }
            }

            // 修改头像
            is UserInfoUiEvent.Avatar -> {
                changeAvatar(event.file)
            }

            // 修改昵称
            is UserInfoUiEvent.Nickname -> {
                changeNickname(event.name)
            }

            // 修改性别
            is UserInfoUiEvent.Gender -> {
                changeGender(event.gender)
            }

            is UserInfoUiEvent.Birthday -> {
                changeBirthday(event.birthday)
            }

            is UserInfoUiEvent.Address -> {
                changeAddress(event.addressId)
            }
        }
    }


    /**
     * Takes the same instance monitor that getProvinces holds while it checks and starts its job.
     */
    @Synchronized
    private fun getArea() = mArea


    /**
     * 获取用户信息 - 同步信息
     */
    private fun getUserInfo() {
        // Results are only saved locally; a failed response emits no effect.
        viewModelScope.launch(Dispatchers.IO) {
            val info = ApiFactory
                .getInstance()
                .create(ApiService::class.java)
                .userinfo()
            if (info.success()) {
                UserManager.instance.updateUser(info)
            }
        }
    }

    @Synchronized
    private fun getProvinces() {
        // Stops overlapping fetches; calls made while a fetch runs do nothing.
        if (mProvincesJob?.isActive == true) return
        mProvincesJob = viewModelScope.launch(Dispatchers.IO) {
            val city = ApiFactory
                .getInstance()
                .create(ApiService::class.java)
                .getAddressArea()
            if (city.success()) {
                val list = city.list
                // The lists are cleared only when a non-empty province list arrives, so an empty
                // or failed response keeps the earlier data.
                if (!list.isNullOrEmpty()) {
                    mProvinces.clear()
                    mCities.clear()
                    list.forEach {
                        mProvinces.add(it)
                        mCities.add(it.districts ?: emptyList())
                    }
                }
            }
            // Stored even on failure, which makes the next Location event fetch again.
            mArea = city
        }
    }

    private fun changeAvatar(file: File) {
        viewModelScope.launch(Dispatchers.IO) {
            // Sends the file in the multipart field "file" under its own file name.
            val part = MultipartBody.Part.createFormData(
                "file", file.name,
                RequestBody.create(null, file)
            )

            //先上传头像文件
            val api = ApiFactory.getInstance().create(ApiService::class.java)
            val data = api.updateFile(part)!!
            val address = data.address
            // If the upload fails or returns no address, shows the server message (empty if null)
            // and stops before modifyUser.
            if (!data.success() || address == null) {
                setEffect { UserInfoUiEffect.Toast(data.message ?: "") }
                setEffect { UserInfoUiEffect.Dismiss }
                return@launch
            }
            val map = mutableMapOf<String, Any>()
            // The profile update sends the address returned by the upload, not the local file.
            map["avatar"] = address
            val modify = api.modifyUser(map)
            if (modify.success()) {
                // 更新用户信息
                UserManager.instance.updateUserAvatar(address)
                setEffect { UserInfoUiEffect.Toast("修改成功") }
            } else {
                setEffect { UserInfoUiEffect.Toast(modify.message ?: "") }
            }
            setEffect { UserInfoUiEffect.Dismiss }
        }
    }

    /**
     * 修改昵称
     */
    private fun changeNickname(nickname: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val map = mutableMapOf<String, Any>()
            map["nickname"] = nickname
            // Loading is shown before the request; every path then sends a Toast and a final
            // Dismiss. Gender, birthday and address edits follow the same steps.
            setEffect { UserInfoUiEffect.Loading("修改中") }
            val modify = ApiFactory
                .getInstance()
                .create(ApiService::class.java)
                .modifyUser(map)
            if (modify.success()) {
                UserManager.instance.updateUserNickName(nickname)
                setEffect { UserInfoUiEffect.Toast("修改成功") }
            } else {
                setEffect { UserInfoUiEffect.Toast(modify.message ?: "") }
            }
            setEffect { UserInfoUiEffect.Dismiss }
        }
    }

    /**
     * 修改性别
     */
    private fun changeGender(gender: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val map = mutableMapOf<String, Any>()
            // The Int is sent as-is; this code gives no meaning to its values.
            map["gender"] = gender
            setEffect { UserInfoUiEffect.Loading("修改中") }
            val modify = ApiFactory
                .getInstance()
                .create(ApiService::class.java)
                .modifyUser(map)
            if (modify.success()) {
                UserManager.instance.updateUserGender(gender)
                setEffect { UserInfoUiEffect.Toast("修改成功") }
            } else {
                setEffect { UserInfoUiEffect.Toast(modify.message ?: "") }
            }
            setEffect { UserInfoUiEffect.Dismiss }
        }
    }

    /**
     * 修改生日
     */
    private fun changeBirthday(birthday: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val map = mutableMapOf<String, Any>()
            map["birthday"] = birthday
            setEffect { UserInfoUiEffect.Loading("修改中") }
            val modify = ApiFactory
                .getInstance()
                .create(ApiService::class.java)
                .modifyUser(map)
            if (modify.success()) {
                // Sent as a Long but stored locally as text, e.g. 1234567890 becomes "1234567890".
                UserManager.instance.updateUserBirthday(birthday.toString())
                setEffect { UserInfoUiEffect.Toast("修改成功") }
            } else {
                setEffect { UserInfoUiEffect.Toast(modify.message ?: "") }
            }
            setEffect { UserInfoUiEffect.Dismiss }
        }
    }

    /**
     * 修改地址
     */
    private fun changeAddress(addressId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val map = mutableMapOf<String, Any>()
            // The id goes to the server under the key "location" and is stored locally with
            // updateUserAddr.
            map["location"] = addressId
            setEffect { UserInfoUiEffect.Loading("修改中") }
            val modify = ApiFactory
                .getInstance()
                .create(ApiService::class.java)
                .modifyUser(map)
            if (modify.success()) {
                UserManager.instance.updateUserAddr(addressId)
                setEffect { UserInfoUiEffect.Toast("修改成功") }
            } else {
                setEffect { UserInfoUiEffect.Toast(modify.message ?: "") }
            }
            setEffect { UserInfoUiEffect.Dismiss }
        }
    }
}
