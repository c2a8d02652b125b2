/*
 * Retrofit interface that fetches the whole skin list as one JSON file, resolved against the base
 * URL given when the service is built.
 */
package com.free.skin.mod.skintool.data

import androidx.annotation.Keep

import com.free.skin.mod.skintool.data.model.SkintoolCharacterResponse

import retrofit2.Call
import retrofit2.http.GET

@Keep
interface MarcusSkinApiService {
    @GET("storage/data_skin.JSON")
    fun getSkins(): Call<SkintoolCharacterResponse>
}
