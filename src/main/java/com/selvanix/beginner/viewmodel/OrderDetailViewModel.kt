/*
 * Fetches the signed-in user's order details and publishes them on one LiveData.
 * requestOrderDetail sends the stored token on the io scheduler and, back on the main thread, sets
 * orderDetailResult to the Resp on success or to null on failure. With no stored user it calls
 * showLoginPrompt and leaves the LiveData unchanged.
 */
package com.selvanix.beginner.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers
import com.selvanix.beginner.model.entity.OrderDetail
import com.selvanix.beginner.model.entity.Resp
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

class OrderDetailViewModel : BaseViewModel() {

    private val orderDetailResult by lazy { MutableLiveData<Resp<List<OrderDetail>>>() }

    /**
     * messageSource narrows the lazily created MutableLiveData to LiveData, and messageData
     * returns that same instance, so callers can observe but cannot assign.
     */
    private val messageSource: LiveData<Resp<List<OrderDetail>>>
        get() = orderDetailResult

    val messageData: LiveData<Resp<List<OrderDetail>>>
        get() = messageSource

    fun requestOrderDetail() {
        val user = repository.getUser()
        if (user != null) {
            api.orderDetail(user.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Any> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onSuccess(response: Any) {
                        handleResult(response as Resp<List<OrderDetail>>)
                    }

                    private fun handleResult(listResp: Resp<List<OrderDetail>>) {
                        orderDetailResult.value = listResp
                    }

                    override fun onError(e: Throwable) {
                        orderDetailResult.value = null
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
