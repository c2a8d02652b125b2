/*
 * The top-level JSON reply of both skin services: a numeric code and one page of skins.
 */
package com.free.skin.mod.skintool.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SkintoolCharacterResponse(
    @Expose @SerializedName("code") val code: Int,
    @Expose @SerializedName("data") val data: SkintoolCharacterList
)
