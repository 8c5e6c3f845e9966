package com.selvanix.beginner.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ab_2
import background.BackgroundSchedulers
import com.selvanix.beginner.model.entity.OrderDetail
import com.selvanix.beginner.model.entity.Resp
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import mainthread.MainThreadSchedulers

class OrderDetailViewModel : BaseViewModel() {

    private val orderDetailResult by lazy { ab_2<Resp<List<OrderDetail>>>() }

    private val messageSource: LiveData<Resp<List<OrderDetail>>>
        get() = orderDetailResult

    val messageData: LiveData<Resp<List<OrderDetail>>>
        get() = messageSource

    /**
     * Requires a signed-in user; without one no request is made and messageData keeps whatever it
     * held before.
     */
    fun requestOrderDetail() {
        val user = repository.getUser()
        if (user != null) {
            api.getOrderDetail(user.token)
                .b(BackgroundSchedulers.worker())
                .a(MainThreadSchedulers.main())
                .a(object : SingleObserver<Any> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onSuccess(response: Any) {
                        // The cast checks only the Resp class; the list element type is erased and
                        // not verified here.
                        handleResult(response as Resp<List<OrderDetail>>)
                    }

                    private fun handleResult(listResp: Resp<List<OrderDetail>>) {
                        orderDetailResult.a(listResp)
                    }

                    override fun onError(e: Throwable) {
                        // Errors pass null instead of a Resp, so null on messageData marks a
                        // failed fetch.
                        orderDetailResult.a(null)
                    }
                })
        } else {
            showLoginPrompt()
        }
    }

    override fun loadData() {
        repository.clear()
    }
}
