/*
 * Holds one page of a paginated skin listing as Gson parses it: the skins on this page, the
 * current and last page numbers, the page size, the range and total of items, and the URLs of the
 * first, last, next and previous pages.
 */
package com.free.skin.mod.skintool.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SkintoolCharacterList(
    @Expose @SerializedName("current_page") val currentPage: Int,
    @Expose @SerializedName("data") val data: List<SkintoolCharacter>,
    @Expose @SerializedName("first_page_url") val firstPageUrl: String,
    @Expose @SerializedName("from") val from: Int,
    @Expose @SerializedName("last_page") val lastPage: Int,
    @Expose @SerializedName("last_page_url") val lastPageUrl: String,
    @Expose @SerializedName("next_page_url") val nextPageUrl: String,
    @Expose @SerializedName("path") val path: String,
    @Expose @SerializedName("per_page") val perPage: Int,
    @Expose @SerializedName("prev_page_url") val prevPageUrl: Any,
    @Expose @SerializedName("to") val to: Int,
    @Expose @SerializedName("total") val total: Int
)
