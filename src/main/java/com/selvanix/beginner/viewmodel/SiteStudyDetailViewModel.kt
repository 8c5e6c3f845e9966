/*
 * Loads the current user's site study records with the stored token and exposes them as LiveData.
 * Without a stored user it shows the login prompt and sends nothing. Otherwise the request runs on
 * the io scheduler and the result is delivered on the main thread.
 */
package com.selvanix.beginner.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvanix.beginner.model.entity.Resp
import com.selvanix.beginner.model.entity.SiteStudyDetail
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class SiteStudyDetailViewModel : BaseViewModel() {

    /**
     * Two levels of null: a null Resp means the request failed, while a Resp holding a null list
     * is a server reply with no records.
     */
    private val detailLiveData by lazy { MutableLiveData<Resp<List<SiteStudyDetail>?>?>() }
    val messageData : LiveData<Resp<List<SiteStudyDetail>?>?>
        get() = detailLiveData

    fun fetchDetails() {

        val user = repository.getUser()
        if (user == null) {
            showLoginPrompt()
        } else {
            api.getSiteStudyRecord(token = user.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: SingleObserver<Resp<List<SiteStudyDetail>?>> {
                    override fun onSuccess(listResp: Resp<List<SiteStudyDetail>?>) {
                        detailLiveData.value = listResp
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onError(e: Throwable) {
                        // Errors are collapsed to null, so observers cannot tell which failure
                        // occurred.
                        detailLiveData.value = null
                    }

                })
        }
    }

    override fun clearLogin() {
        repository.clearUser()
    }
}
