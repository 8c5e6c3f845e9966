/*
 * Reads and clears the admin entry in the login cache and sends setBook requests, exposing each
 * result through a read-only LiveData.
 */
package com.selvanix.beginner.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvanix.beginner.model.entity.Resp
import kotlinx.coroutines.launch

class AdminViewModel : BaseViewModel() {
    private val resultData by lazy { MutableLiveData<Resp<String>>() }
    val messageData: LiveData<Resp<String>> get() = resultData

    fun getAdmin() = repository.getAdmin()

    fun setBook(result: String, id: String) {
        viewModelScope.launch {
            try {
                // This runs in viewModelScope, so it stops when the view model is cleared, and any
                // exception is posted as null.
                resultData.value = api.setBook(result, id)
            } catch (ignored: Exception) {
                resultData.value = null
            }
        }
    }

    override fun clearLogin() {
        repository.clearAdmin()
    }
}
