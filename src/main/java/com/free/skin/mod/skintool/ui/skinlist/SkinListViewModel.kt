/*
 * Gathers skins from two API services into one LiveData list that the list screen observes.
 * Creating the view model starts the paged request for page 0 and the unpaged request together.
 * Paged results are appended and unpaged ones are prepended, in whichever order the responses
 * return. loadNextPage advances the page and requests again. The loading flag turns true when a
 * paged request starts and false when any request completes.
 */
package com.free.skin.mod.skintool.ui.skinlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.free.skin.mod.skintool.data.model.ApiServiceFactory
import com.free.skin.mod.skintool.data.model.SkintoolCharacter
import com.free.skin.mod.skintool.data.model.SkintoolCharacterResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SkinListViewModel : ViewModel() {
    /**
     * Zero-based index of the most recently requested page, passed to getSkins.
     */
    private var page = 0
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _characters = MutableLiveData<List<SkintoolCharacter>>()
    val characters: LiveData<List<SkintoolCharacter>> = _characters

    init {
        fetchPage()
        fetchLatest()
    }

    private fun fetchPage() {
        _loading.value = true
        val api = ApiServiceFactory.createSkintoolApiService()
        api.getSkins(page).enqueue(object : Callback<SkintoolCharacterResponse> {
            override fun onResponse(
                call: Call<SkintoolCharacterResponse>,
                response: Response<SkintoolCharacterResponse>
            ) {
                // Each success copies the current list, appends to the copy, and sets a new list
                // object so the adapter's diff sees a change. A null body chain leaves the list
                // unchanged but still clears loading.
                if (response.isSuccessful && response.body() != null) {
                    response.body()?.data?.data?.let { data ->
                        val currentList = _characters.value ?: emptyList()
                        val newList = currentList.toMutableList()
                        newList.addAll(data)
                        _characters.value = newList
                    }
                }
                _loading.value = false
            }

            override fun onFailure(call: Call<SkintoolCharacterResponse>, t: Throwable) {
                _loading.value = false
                // Moves the index back so the next loadNextPage asks for the same page again. For
                // example, if page 2 fails, page goes back to 1, and the next call requests 2.
                page--
            }
        })
    }

    // Prepends the unpaged skins to whatever pages have already been loaded.
    private fun fetchLatest() {
        val api = ApiServiceFactory.createMarcusApiService()
        api.getSkins().enqueue(object : Callback<SkintoolCharacterResponse> {
            override fun onResponse(
                call: Call<SkintoolCharacterResponse>,
                response: Response<SkintoolCharacterResponse>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    response.body()?.data?.data?.let { data ->
                        val currentList = _characters.value ?: emptyList()
                        val newList = currentList.toMutableList()
                        // Index 0 keeps these items ahead of pages already appended. For example,
                        // 20 items from page 0 followed by 5 of these gives 25 items with those 5
                        // first.
                        newList.addAll(0, data)
                        _characters.value = newList
                    }
                }
                // fetchLatest never sets loading to true, and it clears the flag whichever request
                // is still running.
                _loading.value = false
            }

            override fun onFailure(call: Call<SkintoolCharacterResponse>, t: Throwable) {
                _loading.value = false
            }
        })
    }

    /**
     * Each call advances page by one and starts a request immediately, so repeated calls request
     * successive pages.
     */
    fun loadNextPage() {
        page++
        fetchPage()
    }
}
