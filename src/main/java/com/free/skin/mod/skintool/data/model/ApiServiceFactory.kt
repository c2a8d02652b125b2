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
     * Base URLs of the package repository and the skin server: the system properties
     * marcus.base.url and skintool.base.url, or the public servers when they are not set.
     */
    val marcusBaseUrl: String
        get() = System.getProperty("marcus.base.url", "https://raw.githubusercontent.com/example-user/Skin_Package/main/")
    val skintoolBaseUrl: String
        get() = System.getProperty("skintool.base.url", "https://skinserver.example/")

    /**
     * Retrofit requires the base URL to end with a slash. The relative storage path then resolves
     * under it.
     */
    fun createMarcusApiService(): MarcusSkinApiService {
        return Retrofit.Builder()
            .baseUrl(marcusBaseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MarcusSkinApiService::class.java)
    }

    fun createSkintoolApiService(): SkintoolSkinApiService {
        return Retrofit.Builder()
            .baseUrl(skintoolBaseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(SkintoolSkinApiService::class.java)
    }
}
