/*
 * Retrofit builds an HTTP call from each method here; the parsed reply arrives in a Resp envelope
 * through an RxJava Single, which emits that one value or an error.
 */
package com.solvetor.merchant.api

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    /**
     * Credentials go as form fields in the body of this POST, not in its address. The returned
     * access_token is what every other call here takes.
     */
    @FormUrlEncoded
    @POST("auth")
    fun login(@Field("username") userName: String, @Field("password") password: String): Single<Resp<Info>>

    @GET("mch/get")
    fun me(@Query("access_token") token: String): Single<Resp<Me>>

    /**
     * productType defaults to 1, the same default findPayHistory sends, so both agree unless a
     * caller passes another value.
     */
    @GET("common/pay_product_all")
    fun findPayMethod(@Query("access_token") token: String, @Query("productType") productType: Int = 1): Single<Resp<ArrayList<PayMethod>>>

    @GET("data/count4dayIncome")
    fun todayInfo(@Query("access_token") token: String): Single<Resp<TodayWrap>>


    /**
     * Pages are requested by number with limit rows each (40 by default); the time bounds default
     * to empty strings, while productId and status must always be given.
     */
    @GET("pay_order/list")
    fun findPayHistory(
            @Query("access_token") token: String,
            @Query("productId") productId: String,
            @Query("page") page: Int,
            @Query("createTimeStart") createTimeStart: String = "",
            @Query("createTimeEnd") createTimeEnd: String = "",
            @Query("status") status: String,
            @Query("limit") limit: Int = 40,
            @Query("productType") productType: Int = 1
    ): Single<Resp<List<PayItem>>>

}
