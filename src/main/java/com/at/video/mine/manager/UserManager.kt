/*
 * Holds the logged-in user's UserLoginInfo in memory, saves it as JSON under a single cache key,
 * and publishes it through two StateFlows. loadInfo restores it from the cache, saveInfo(info)
 * replaces it, and each update method copies one field and persists the result. clearInfo wipes
 * everything and then sends a logout request. All public mutators are synchronized on the shared
 * instance.
 */
package com.at.video.mine.manager

import com.at.common.global.CacheHelper
import com.at.common.utils.JsonUtils
import com.at.video.export.mine.IToken
import com.at.video.export.mine.IUser
import com.at.video.mine.entity.UserLoginInfo
import com.at.video.mine.http.ApiService
import com.altemex.network.ApiFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.LazyThreadSafetyMode

class UserManager {

    /**
     * clearInfo reads and writes this field from a coroutine that runs after the lock is released,
     * so the other threads need the volatile write to see the new value.
     */
    @Volatile
    private var mInfo: UserLoginInfo? = null

    /**
     * Both flows carry the same UserLoginInfo object. The private saveInfo emits only here, so
     * profile edits do not re-emit tokenFlow.
     */
    private val _userFlow = MutableStateFlow<IUser?>(null)
    val userFlow: StateFlow<IUser?> = _userFlow.asStateFlow()

    private val _tokenFlow = MutableStateFlow<IToken?>(null)
    val tokenFlow: StateFlow<IToken?> = _tokenFlow.asStateFlow()

    @Synchronized
    fun saveToken(token: String) {
        // When nobody is logged in (mInfo is null), the token is discarded and nothing is saved or
        // emitted.
        mInfo?.let {
            val newInfo = it.copy(session = token)
            mInfo = newInfo
            val json = JsonUtils.getInstance().adapter(UserLoginInfo::class.java).toJson(newInfo)
            CacheHelper.getInstance().putString(KEY_LOGIN_INFO, json)
            _userFlow.value = newInfo
            _tokenFlow.value = newInfo
        }
    }

    @Synchronized
    fun saveInfo(info: UserLoginInfo) {
        mInfo = info
        val json = JsonUtils.getInstance().adapter(UserLoginInfo::class.java).toJson(mInfo)
        CacheHelper.getInstance().putString(KEY_LOGIN_INFO, json)
        _userFlow.value = info
        _tokenFlow.value = info
    }

    @Synchronized
    fun updateUser(info: UserLoginInfo) {
        // If mInfo is null, the copy yields null, but saveInfo still runs and emits null to
        // userFlow.
        mInfo = mInfo?.copy(user = info.user, user_additional = info.user_additional)
        saveInfo()
    }

    @Synchronized
    fun updateUserNickName(name: String) {
        // If user is null, the inner copy yields null, so user stays null and only the outer
        // object is rebuilt.
        mInfo = mInfo?.copy(user = mInfo?.user?.copy(nickname = name))
        saveInfo()
    }

    @Synchronized
    fun updateUserPhone(phone: String, phoneCode: String) {
        mInfo = mInfo?.copy(user = mInfo?.user?.copy(phone_number = phone, mobile_country_code = phoneCode))
        saveInfo()
    }

    @Synchronized
    fun updateUserEmail(email: String) {
        mInfo = mInfo?.copy(user = mInfo?.user?.copy(email = email))
        saveInfo()
    }

    @Synchronized
    fun updateUserGender(gender: Int) {
        mInfo = mInfo?.copy(user_additional = mInfo?.user_additional?.copy(gender = gender))
        saveInfo()
    }

    @Synchronized
    fun updateUserBirthday(birthday: String) {
        mInfo = mInfo?.copy(user_additional = mInfo?.user_additional?.copy(birthday = birthday))
        saveInfo()
    }

    @Synchronized
    fun updateUserAddr(addr: String) {
        mInfo = mInfo?.copy(user_additional = mInfo?.user_additional?.copy(location = addr))
        saveInfo()
    }

    @Synchronized
    fun updateUserAvatar(avatar: String) {
        mInfo = mInfo?.copy(user = mInfo?.user?.copy(avatar = avatar))
        saveInfo()
    }

    /**
     * This helper is not synchronized itself; it relies on each caller holding the lock. It leaves
     * tokenFlow unchanged.
     */
    private fun saveInfo() {
        val json = JsonUtils.getInstance().adapter(UserLoginInfo::class.java).toJson(mInfo)
        CacheHelper.getInstance().putString(KEY_LOGIN_INFO, json)
        _userFlow.value = mInfo
    }

    @Synchronized
    fun loadInfo() {
        // A missing or empty entry means there is no stored login, and both flows keep their
        // current values.
        val json = CacheHelper.getInstance().getString(KEY_LOGIN_INFO, null)
        if (!json.isNullOrEmpty()) {
            mInfo = JsonUtils.getInstance().adapter(UserLoginInfo::class.java).fromJson(json)
            if (mInfo != null) {
                _userFlow.value = mInfo
                _tokenFlow.value = mInfo
            } else {
                // When parsing yields null, the entry is deleted so the next load does not read it
                // again.
                CacheHelper.getInstance().remove(KEY_LOGIN_INFO)
            }
        }
    }

    @Synchronized
    fun clearInfo() {
        // The body runs later on an IO thread outside the lock, so observers may still see the old
        // user briefly after this method returns.
        GlobalScope.launch(Dispatchers.IO) {
            mInfo?.let { info ->
                val token = info.session
                CacheHelper.getInstance().remove(KEY_LOGIN_INFO)
                mInfo = null
                _userFlow.value = null
                _tokenFlow.value = null
                // 发送退出登录请求
                val service = ApiFactory.getInstance().create(ApiService::class.java)
                val map: MutableMap<String, Any> = HashMap()
                // The session is captured before clearing and passed explicitly, because tokenFlow
                // is already null by now and TokenInterceptor would add no header.
                service.logout(token!!, map)
            }
        }
    }

    /**
     * Only the flow is reset; mInfo and the cached JSON stay, so a later loadInfo emits the stored
     * token again.
     */
    fun clearToken() {
        _tokenFlow.value = null
    }

    companion object {

        private const val KEY_LOGIN_INFO = "key_login_info"

        @JvmStatic
        val instance: UserManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UserManager()
        }
    }
}
