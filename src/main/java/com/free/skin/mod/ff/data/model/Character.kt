package com.free.skin.mod.ff.data.model

import androidx.annotation.Keep
import com.free.skin.mod.skintool.data.model.ApiServiceFactory
import java.io.Serializable

/**
 * A weapon or character of the mod data: its title and the path of its main image.
 */
@Keep
data class Character(
    val titleIn: String,
    val imageMainIn: String
) : Serializable

/**
 * URL of a path on the package repository.
 */
fun getFullUrl(path: String) = "${ApiServiceFactory.marcusBaseUrl}$path"
