/*
 * Uploads a base64 avatar image for the signed-in user and publishes the server's reply on one
 * LiveData. uploadAvatar sends the stored token and the image on the io scheduler, then on the
 * main thread sets avatarResult to the Resp on success or to null on failure. With no stored user
 * it calls showLoginPrompt and sends nothing.
 */
package com.selvanix.beginner.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers
import com.selvanix.beginner.model.entity.Resp
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

class AvatarViewModel : BaseViewModel() {

    /**
     * Created lazily on first access; messageSource and messageData both hand out this same
     * instance, typed as read-only LiveData.
     */
    private val avatarResult by lazy { MutableLiveData<Resp<Any>>() }

    private val messageSource: LiveData<Resp<Any>>
        get() = avatarResult

    val messageData: LiveData<Resp<Any>>
        get() = messageSource

    fun uploadAvatar(base64img: String) {
        val user = repository.getUser()
        if (user != null) {
            api.updatePhoto(user.token, base64img)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Any> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onSuccess(response: Any) {
                        handleResult(response as Resp<Any>)
                    }

                    private fun handleResult(resp: Resp<Any>) {
                        avatarResult.value = resp
                    }

                    override fun onError(e: Throwable) {
                        avatarResult.value = null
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
