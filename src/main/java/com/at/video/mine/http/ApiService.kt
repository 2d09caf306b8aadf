/*
 * Declares the Retrofit endpoints for accounts, codes, favorites, watch history, files, messages
 * and app versions as suspend functions that the network layer turns into HTTP calls. Paths are
 * relative to the base URL of whatever Retrofit instance creates it, except download, whose @Url
 * argument replaces the whole URL; @Streaming hands that body back without buffering it in memory.
 * The message group returns entities wrapped in BaseBean and partly sends the static header
 * service_url:true. login and serviceLogin share one path and differ only in that header and in
 * their return type. The two userinfo overloads hit different paths.
 */
package com.at.video.mine.http

import com.at.common.network.BaseBean
import com.at.video.mine.entity.AppInfo
import com.at.video.mine.entity.AppVersionInfo
import com.at.video.mine.entity.CityInfo
import com.at.video.mine.entity.CollectList
import com.at.video.mine.entity.CountryCodeInfo
import com.at.video.mine.entity.HisInfo
import com.at.video.mine.entity.HistoryInfo
import com.at.video.mine.entity.MessageCount
import com.at.video.mine.entity.MessageInfo
import com.at.video.mine.entity.NewMessageInfo
import com.at.video.mine.entity.RegisterData
import com.at.video.mine.entity.UserInfo
import com.at.video.mine.entity.UserLoginInfo
import com.video.module_widget.entity.BaseResponse
import com.video.module_widget.entity.UploadData
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

@JvmSuppressWildcards
interface ApiService {

    // 获取用户账号
    @GET("v1/user/random_account")
    suspend fun getUserAccount(): RegisterData

    // 注册
    @POST("v1/user/create")
    suspend fun register(@Body map: Map<String, Any>): BaseResponse

    // 登录
    @POST("v1/user/login")
    suspend fun login(@Body map: Map<String, Any>): UserLoginInfo

    // 登出
    @POST("v1/user/logout")
    suspend fun logout(@Header("Authorization") token: String, @Body map: Map<String, Any>): BaseResponse

    // 修改用户信息
    @POST("v1/user/update")
    suspend fun modifyUser(@Body map: Map<String, Any>): BaseResponse

    // 重置密码
    @POST("v1/user/reset_password")
    suspend fun resetPassword(@Body map: Map<String, Any>): BaseResponse

    // 效验数据
    @GET("v1/user/check_format")
    suspend fun checkInputData(@QueryMap map: Map<String, Any>): BaseResponse

    // 发送验证码
    @POST("v1/code/send")
    suspend fun sendCode(@Body map: Map<String, Any>): BaseResponse

    // 效验验证码
    @POST("v1/code/verify")
    suspend fun validation(@Body map: Map<String, Any>): BaseResponse

    // 获取电话区号
    @GET("v1/country_code")
    suspend fun getCountryCode(): CountryCodeInfo

    // 获取收藏列表
    @GET("v1/user/collect_record/query")
    suspend fun collectList(@QueryMap map: Map<String, Any>): CollectList

    // 获取观看历史列表
    @GET("v1/user/watch_history/query")
    suspend fun getWatchHisList(@QueryMap map: Map<String, Any>): HistoryInfo

    // 删除观看历史
    @POST("v1/user/watch_history/delete")
    suspend fun deleteWatchHis(@Body map: Map<String, Any>): BaseResponse

    // 获取用户地址信息
    @GET("v1/geo")
    suspend fun getAddressArea(): CityInfo

    // 获取APP信息
    @GET("v1/user/application")
    suspend fun getAppInfo(@QueryMap map: Map<String, Any>): AppInfo

    // 获取用户信息
    @GET("v1/user")
    suspend fun userinfo(): UserLoginInfo

    // 上传文件
    @Multipart
    @POST("v1/file/upload")
    suspend fun updateFile(@Part part: MultipartBody.Part): UploadData?

    // 下载文件
    @Streaming
    @GET
    suspend fun download(@Url url: String): ResponseBody?

    /*-----------------------消息相关--------------------------------------*/
    // 获取未读消息数
    @Headers("service_url:true")
    @GET("v1/user/message/unread")
    suspend fun getMsgCount(@QueryMap map: Map<String, Any>): BaseBean<MessageCount>

    // 获取最新消息
    @Headers("service_url:true")
    @GET("v1/user/message/latest_msg")
    suspend fun getLatestMessage(@QueryMap map: Map<String, Any>): BaseBean<NewMessageInfo?>

    // 历史消息
    @GET("users/history")
    suspend fun getHistory(@QueryMap map: Map<String, Any>): BaseBean<HisInfo?>

    // 服务端登录
    @POST("v1/user/login")
    @Headers("service_url:true")
    suspend fun serviceLogin(@Body map: Map<String, Any>): BaseBean<MessageInfo?>

    // 获取用户信息
    @GET("users/{id}")
    suspend fun userinfo(@Path("id") id: Long): BaseBean<UserInfo>

    // 获取版本信息
    @GET("home/version/app/{id}")
    suspend fun getVersionInfo(@Path("id") appId: String): BaseBean<AppVersionInfo?>

    @HTTP(method = "DELETE", path = "users/dynamic/batch", hasBody = true)
    suspend fun deleteMore(@Body map: Map<String, Any>): BaseBean<Any?>
}
