/*
 * Logs that a content item was studied by sending a study-log request for the stored user, then
 * publishes the server reply through LiveData. loadContent checks for a logged-in user and, if
 * there is none, shows the login prompt without making a request. Otherwise the call runs on the
 * io scheduler and its result is set on the main thread.
 */
package com.selvanix.beginner.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvanix.beginner.model.entity.Resp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class ContentViewModel : BaseViewModel() {

    /**
     * A null value here means the request failed, while any server reply arrives as a Resp.
     */
    private val contentLiveData by lazy { MutableLiveData<Resp<String>?>() }
    val messageData: LiveData<Resp<String>?>
        get() = contentLiveData

    fun loadContent(contentId: String) {
        val user = repository.getUser()
        if (user == null) {
            showLoginPrompt()
        } else {
            api.saveStudyLog(
                token = user.token,
                contentid = contentId,
                mark = "1"
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Resp<String>> {
                    override fun onSuccess(resp: Resp<String>) {
                        contentLiveData.value = resp
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onError(e: Throwable) {
                        // On error, observers receive null rather than a Resp.
                        contentLiveData.value = null
                    }
                })
        }
    }

    override fun clearLogin() {
        repository.clearUser()
    }
}
