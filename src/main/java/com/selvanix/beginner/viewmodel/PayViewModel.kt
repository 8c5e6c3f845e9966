/*
 * Requests two payment payloads for the logged-in user: a string from alipay and a WxPay object
 * from wxzf. Each payload is published through its own LiveData. Both methods follow the same
 * path: with no stored user they call showLoginPrompt and stop. Otherwise the request runs on the
 * io scheduler and the response is delivered on the main thread. A successful Resp is stored as
 * is, and an error writes null.
 */
package com.selvanix.beginner.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers
import com.selvanix.beginner.model.entity.Resp
import com.selvanix.beginner.model.entity.WxPay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class PayViewModel : BaseViewModel() {

    private val payQrResult by lazy { MutableLiveData<Resp<String>>() }
    private val payQrData: MutableLiveData<Resp<String>> get() = payQrResult

    private val wxPayResult by lazy { MutableLiveData<Resp<WxPay>>() }
    private val wxPayData: MutableLiveData<Resp<WxPay>> get() = wxPayResult

    /**
     * Despite its name, this carries the alipay string response.
     */
    val messageData: LiveData<Resp<String>> get() = payQrData
    val wxPay: LiveData<Resp<WxPay>> get() = wxPayData

    fun loadPayQr() {
        val user = repository.getUser()
        return if (user == null) {
            showLoginPrompt()
        } else {
            // alipay takes the user's sfzmhm ahead of the token, while wxzf below takes only the
            // token.
            api.alipay(user.sfzmhm, user.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Resp<String>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onSuccess(stringResp: Resp<String>) {
                        payQrData.value = stringResp
                    }

                    override fun onError(e: Throwable) {
                        // Null marks a failed call, so observers must handle a null value as well
                        // as a Resp.
                        payQrData.value = null
                    }
                })
        }
    }

    fun loadWxPay() {
        val user = repository.getUser()
        return if (user == null) {
            showLoginPrompt()
        } else {
            api.wxzf(user.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Resp<WxPay>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onSuccess(wxPayResp: Resp<WxPay>) {
                        wxPayData.value = wxPayResp
                    }

                    override fun onError(e: Throwable) {
                        wxPayData.value = null
                    }
                })
        }
    }

    /**
     * Only the stored user is cleared. Any payment result already published stays in its LiveData.
     */
    override fun clearLogin() {
        repository.clearUser()
    }
}
