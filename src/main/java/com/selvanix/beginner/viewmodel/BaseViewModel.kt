/*
 * Gives each subclass one API service, the user cache and a message LiveData that carries the
 * login prompt, and each subclass decides which cached login clearLogin removes.
 */
package com.selvanix.beginner.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api2.ApiServiceHolder
import app.api2.UserCache

abstract class BaseViewModel : ViewModel() {
    protected val api = ApiServiceHolder.getService()
    protected val repository = UserCache.getInstance()

    private val messageData by lazy { MutableLiveData<String>() }
    val message: LiveData<String> get() = messageData

    fun showLoginPrompt() {
        messageData.value = "尊敬的用户，请您登录使用"
    }

    // Clears the cached login data this view model works with
    abstract fun clearLogin()
}
