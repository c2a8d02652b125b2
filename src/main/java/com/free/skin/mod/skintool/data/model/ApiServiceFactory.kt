package com.free.skin.mod.skintool.data.model

import com.free.skin.mod.skintool.data.MarcusSkinApiService
import com.free.skin.mod.skintool.data.SkintoolSkinApiService

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Every call builds a fresh Retrofit instance, and nothing is cached here.
 */
object ApiServiceFactory {

    /**
     * Retrofit requires the base URL to end with a slash. The relative storage path then resolves
     * under it.
     */
    fun createMarcusApiService(): MarcusSkinApiService {
        return Retrofit.Builder()
            .baseUrl("https://raw.githubusercontent.com/example-user/Skin_Package/main/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MarcusSkinApiService::class.java)
    }

    fun createSkintoolApiService(): SkintoolSkinApiService {
        return Retrofit.Builder()
            .baseUrl("https://skinserver.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(SkintoolSkinApiService::class.java)
    }
}
