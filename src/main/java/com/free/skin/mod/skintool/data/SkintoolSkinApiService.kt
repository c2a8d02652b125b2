/*
 * Retrofit interface that requests one page of skins, sending the page number as the "page" query
 * parameter and a fixed bearer Authorization header on every call.
 */
package com.free.skin.mod.skintool.data

import androidx.annotation.Keep

import com.free.skin.mod.skintool.data.model.SkintoolCharacterResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

@Keep
interface SkintoolSkinApiService {
    @Headers("Authorization: Bearer YOUR_API_TOKEN")
    @GET("api/reslist/skins")
    fun getSkins(@Query("page") page: Int): Call<SkintoolCharacterResponse>
}
