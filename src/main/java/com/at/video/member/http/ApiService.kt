/*
 * Declares the Retrofit endpoints of the member module. The paged lists of VIP plans, top-up
 * records and gold-spend records take their query parameters as a free-form map. Buying with gold
 * and paying for a plan put the item ID into the URL path. Every call is a suspend function whose
 * reply is wrapped in BaseBean, so callers must run it in a coroutine and unwrap it.
 */
package com.at.video.member.http

import com.at.common.network.BaseBean
import com.at.common.network.PageBean
import com.at.video.member.entity.ComboInfo
import com.at.video.member.entity.GoldsItem
import com.at.video.member.entity.MemberInfo
import com.at.video.member.entity.PurchasesItem
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Makes Retrofit's reflection see Map<String, Object> in the Java signature rather than a wildcard
 * type.
 */
@JvmSuppressWildcards
interface ApiService {

    /**
     * 获取VIP套餐列表
     */
    @GET("plans")
    suspend fun getComboList(@QueryMap map: Map<String, Any>): BaseBean<PageBean<ComboInfo>>

    /**
     * 金币购买商品
     * @param id 金币商品ID
     * @param use 购买类型(1=会员,2=视频,3=小说,4=图集)
     */
    @POST("orders/golds/{id}")
    suspend fun buy(
        @Path("id") id: Int,
        @Query("use") use: Int = 1
    ): BaseBean<MemberInfo>

    /**
     * 支付购买套餐(会员或金币), the backend answers whether it was paid
     */
    @POST("orders/purchases/{id}")
    suspend fun pay(@Path("id") id: Int): BaseBean<PurchasesItem>

    /**
     * 获取充值记录
     */
    @GET("records/purchases")
    suspend fun getPurchasesDetails(@QueryMap map: Map<String, Any>): BaseBean<PageBean<PurchasesItem>>

    /**
     *获取购买记录
     */
    @GET("records/golds")
    suspend fun getBuyList(@QueryMap map: Map<String, Any>): BaseBean<PageBean<GoldsItem>>

}
