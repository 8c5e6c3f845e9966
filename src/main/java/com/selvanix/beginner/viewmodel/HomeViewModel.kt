package com.selvanix.beginner.viewmodel

import com.selvanix.beginner.model.entity.BookPick
import com.selvanix.beginner.model.entity.Resp
import androidx.lifecycle.MutableLiveData

/**
 * Unlike the other view models, this one issues no requests. Its clearLogin just clears the
 * repository.
 */
class HomeViewModel : BaseViewModel() {
    private val bookCode by lazy { MutableLiveData<Resp<String>>() }
    private val bookPickCode by lazy { MutableLiveData<Resp<String>>() }
    private val statusMessage by lazy { MutableLiveData<Resp<String>>() }
    private val extraMessage by lazy { MutableLiveData<Resp<String>>() }
    private val bookPick by lazy { MutableLiveData<Resp<BookPick>>() }


    override fun clearLogin() {
        repository.clearUser()
    }
}
