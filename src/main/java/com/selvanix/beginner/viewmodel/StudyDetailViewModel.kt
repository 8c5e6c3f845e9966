/*
 * Fetches the signed-in user's network study records and publishes them on one LiveData.
 * requestStudyDetail sends the stored token through getNetworkStudyRecord on the io scheduler and,
 * back on the main thread, sets studyDetailResult to the Resp on success or to null on failure.
 * With no stored user it calls showLoginPrompt and sends nothing.
 */
package com.selvanix.beginner.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers
import com.selvanix.beginner.model.entity.NetStudyDetail
import com.selvanix.beginner.model.entity.Resp
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

class StudyDetailViewModel : BaseViewModel() {

    private val studyDetailResult by lazy { MutableLiveData<Resp<List<NetStudyDetail>>>() }

    private val messageSource: LiveData<Resp<List<NetStudyDetail>>>
        get() = studyDetailResult

    val messageData: LiveData<Resp<List<NetStudyDetail>>>
        get() = messageSource

    fun requestStudyDetail() {
        val user = repository.getUser()
        if (user != null) {
            api.getNetworkStudyRecord(user.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Any> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onSuccess(response: Any) {
                        handleResult(response as Resp<List<NetStudyDetail>>)
                    }

                    private fun handleResult(listResp: Resp<List<NetStudyDetail>>) {
                        studyDetailResult.value = listResp
                    }

                    // Observers of messageData receive null, not a Resp, when the request fails,
                    // which keeps a failed call distinct from a reply that lists no records.
                    override fun onError(e: Throwable) {
                        studyDetailResult.value = null
                    }
                })
        } else {
            showLoginPrompt()
        }
    }

    override fun clearLogin() {
        repository.clearUser()
    }
}
