package com.free.skin.mod.ff.ui.skingroups

import com.free.skin.mod.ff.data.model.ModDataResponse

/**
 * A page of the skin groups screen, handed the mod data once its view exists.
 */
interface ModDataListener {
    fun onModDataReceived(data: ModDataResponse)
}
