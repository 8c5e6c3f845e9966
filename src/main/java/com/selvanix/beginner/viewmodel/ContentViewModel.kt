package com.selvanix.beginner.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvanix.beginner.model.entity.Resp
import mainscheduler.MainSchedulers
import ioscheduler.IoSchedulers
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class ContentViewModel : BaseViewModel() {

    /**
     * A null value means the request failed; any Resp is the server's reply to the study log.
     */
    private val contentLiveData by lazy { MutableLiveData<Resp<String>?>() }
    val messageData: LiveData<Resp<String>?>
        get() = contentLiveData

    fun loadContent(contentId: String) {
        // With no stored user, no log is sent and the login prompt is shown instead.
        val user = getRepository().getUser()
        if (user == null) {
            showLoginPrompt()
        } else {
            // Records a study log for contentId with type "1" and posts the reply.
            api.saveStudyLog(
                accessToken = user.token,
                contentId = contentId,
                type = "1"
            )
                .subscribeOn(IoSchedulers.io())
                .observeOn(MainSchedulers.mainThread())
                .subscribe(object : SingleObserver<Resp<String>> {
                    override fun onSuccess(resp: Resp<String>) {
                        contentLiveData.value = resp
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    // Posting null marks a failed request, distinct from a server reply.
                    override fun onError(e: Throwable) {
                        contentLiveData.value = null
                    }
                })
        }
    }

    override fun loadData() {
        getRepository().clear()
    }
}
