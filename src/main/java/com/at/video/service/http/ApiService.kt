/*
 * Declares the Retrofit suspend endpoints for uploads, work orders, chat, sessions, login, visitor
 * info and file download; Retrofit builds the implementation from these annotations. Every
 * endpoint except download carries the "service_url:true" header, which ResetBaseUrlInterceptor
 * removes after moving the request from Constants.BASE_URL onto Constants.SERVICE_URL. JSON
 * results come wrapped in BaseBean, and paged lists are BaseBean<PageBean<T>>. Download instead
 * returns the raw ResponseBody, streamed from a caller-supplied URL.
 */
package com.at.video.service.http

import com.at.common.network.BaseBean
import com.at.common.network.PageBean
import com.at.video.service.entity.FileInfo
import com.at.video.service.entity.Message
import com.at.video.service.entity.MessageInfo
import com.at.video.service.entity.NewMessageInfo
import com.at.video.service.entity.OrderData
import com.at.video.service.entity.OrderDetailMsgInfo
import com.at.video.service.entity.SendMessageInfo
import com.at.video.service.entity.VisitInfo
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {

    /**
     * 上传
     */
    @Headers("service_url:true")
    @Multipart
    @POST("v1/upload")
    suspend fun updateFile(
        @PartMap files: MutableMap<String, String>, @Part imageBody: MultipartBody.Part
    ): BaseBean<FileInfo>

    @Headers("service_url:true")
    @POST("v1/user/work_order/normal")
    suspend fun createWorkOrder(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): BaseBean<Any?>

    @Headers("service_url:true")
    @POST("v1/user/work_order/chat")
    suspend fun chat(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): BaseBean<OrderDetailMsgInfo>

    @Headers("service_url:true")
    @POST("v1/user/message")
    suspend fun sendMessage(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): BaseBean<SendMessageInfo>

    /**
     * The body payload is typed Any?, so callers can only check the BaseBean envelope and not a
     * typed result.
     */
    @Headers("service_url:true")
    @POST("v1/user/work_order/session")
    suspend fun sessionToWorkOrder(
        @Body map: Map<String, @JvmSuppressWildcards Any>
    ): BaseBean<Any?>

    /**
     * Although it ends a session, this call is a GET, so the map entries are sent as URL query
     * parameters rather than as a JSON body.
     */
    @GET("v1/user/messages/over")
    @Headers("service_url:true")
    suspend fun sessionOver(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): BaseBean<Any>

    /**
     * 用户撤销会话列表里的信息
     */
    @Headers("service_url:true")
    @POST("v1/user/work_order/revoke")
    suspend fun revoke(@Body paramsMap: Map<String, @JvmSuppressWildcards Any>): BaseBean<Any>

    /**
     * 用户结束会话
     */
    @Headers("service_url:true")
    @POST("v1/user/work_order/over")
    suspend fun over(@Body paramsMap: Map<String, @JvmSuppressWildcards Any>): BaseBean<Any>

    /**
     * MutableMap is invariant, so Kotlin emits Map<String, Object> here without a wildcard and the
     * suppress annotation is not needed.
     */
    @GET("v1/user/work_order/chat_history")
    @Headers("service_url:true")
    suspend fun chatHistory(@QueryMap queryMap: MutableMap<String, Any>): BaseBean<PageBean<OrderDetailMsgInfo>>

    /**
     * The visitor id travels as the query parameter visitor_id, for example v1/user?visitor_id=42.
     */
    @GET("v1/user")
    @Headers("service_url:true")
    suspend fun getVisitInfo(@Query("visitor_id") id: Int): BaseBean<VisitInfo>

    @Headers("service_url:true")
    @POST("v1/user/login")
    suspend fun login(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): BaseBean<MessageInfo>

    @GET("v1/user/message/latest_msg")
    @Headers("service_url:true")
    suspend fun getLatestMessage(@QueryMap queryMap: MutableMap<String, Any>): BaseBean<NewMessageInfo>

    @GET("v1/user/message/history_all")
    @Headers("service_url:true")
    suspend fun historySession(@QueryMap queryMap: MutableMap<String, Any>): BaseBean<PageBean<Message>>

    @GET("v1/user/work_order")
    @Headers("service_url:true")
    suspend fun workOrderList(@QueryMap queryMap: MutableMap<String, Any>): BaseBean<PageBean<OrderData>>

    /**
     * 下载
     */
    @GET
    @Streaming
    suspend fun download(@Url fileUrl: String): ResponseBody
}
