package com.free.skin.mod.ff.data.model

import androidx.annotation.Keep

/**
 * The mod data shipped with the app (assets/mod_data.json): the skin and weapon packs' file names
 * and extensions, and the items of each tab.
 */
@Keep
data class ModDataResponse(
    val file_name_skin: String,
    val fileExSkin: String,
    val file_name_weapon: String,
    val fileExWeapon: String,
    val weapons: List<Character>,
    val character: List<Character>
)
