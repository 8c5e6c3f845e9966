/*
 * Loads course detail and class orders for the logged-in user, submits payment for an order, and
 * publishes each server response through LiveData. Every request method first reads the user from
 * the inherited repository. With no user it calls showLoginPrompt and makes no api call. Otherwise
 * it calls the api with the user's token, subscribes on the io scheduler and delivers the result
 * on the main thread. Each result goes into a private MutableLiveData that observers only see
 * through a read-only LiveData view, and a failed call writes null, so observers must treat null
 * as failure.
 */
package com.selvanix.beginner.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers
import com.selvanix.beginner.model.entity.ClassOrder
import com.selvanix.beginner.model.entity.CourseDetail
import com.selvanix.beginner.model.entity.Resp
import com.selvanix.beginner.model.entity.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class OrderViewModel : BaseViewModel() {

    private val courseDetailHolder by lazy { MutableLiveData<Resp<CourseDetail>>() }
    /**
     * The getter returns the same lazily created holder each time, so writes here reach whoever
     * observes messageData.
     */
    private val courseDetailData: MutableLiveData<Resp<CourseDetail>> get() = courseDetailHolder

    private val classOrdersHolder by lazy { MutableLiveData<Resp<List<ClassOrder>>>() }
    private val classOrdersData: MutableLiveData<Resp<List<ClassOrder>>> get() = classOrdersHolder

    private val payResultHolder by lazy { MutableLiveData<Resp<String>>() }
    private val payResultData: MutableLiveData<Resp<String>> get() = payResultHolder

    /**
     * Despite its name, this carries the course detail response, or null after a failed call.
     */
    val messageData: LiveData<Resp<CourseDetail>> get() = courseDetailData
    val classOrders: LiveData<Resp<List<ClassOrder>>> get() = classOrdersData

    val payResult: LiveData<Resp<String>> get() = payResultData

    /**
     * The repository is read on every access, so the value becomes null as soon as clearLogin
     * runs.
     */
    val user: User? get() = repository.getUser()

    fun loadCourseDetail() {
        val user = repository.getUser()
        return if (user == null) {
            showLoginPrompt()
        } else {
            // The whole Resp is stored on success, including any failure the server reports inside
            // it. Only errors delivered to onError become null.
            api.jxd(user.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Resp<CourseDetail>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onSuccess(courseDetailResp: Resp<CourseDetail>) {
                        courseDetailData.value = courseDetailResp
                    }

                    override fun onError(e: Throwable) {
                        // Writing null instead of keeping the old value lets observers see a
                        // failure even after an earlier success.
                        courseDetailData.value = null
                    }
                })
        }
    }

    fun loadClassOrders(tid: String, cid: String) {
        val user = repository.getUser()
        return if (user == null) {
            showLoginPrompt()
        } else {
            // tid and cid are forwarded unchanged after the token.
            api.queryXcjy(user.token, tid, cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Resp<List<ClassOrder>>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onSuccess(listResp: Resp<List<ClassOrder>>) {
                        classOrdersData.value = listResp
                    }

                    override fun onError(e: Throwable) {
                        classOrdersData.value = null
                    }
                })
        }
    }

    /**
     * orderId is sent to submitXcjy with the user's token. A null in payResult means the call
     * itself failed.
     */
    fun payOrder(orderId: String) {
        val user = repository.getUser()
        if (user == null) {
            showLoginPrompt()
        } else {
            api.submitXcjy(user.token, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Resp<String>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(resp: Resp<String>) {
                        // Each payment attempt replaces the previous result, so observers see only
                        // the latest one.
                        payResultData.value = resp
                    }

                    override fun onError(e: Throwable) {
                        payResultData.value = null
                    }
                })
        }

    }

    /**
     * Only the stored user is cleared. The LiveData holders keep their last values until the next
     * request replaces them.
     */
    override fun clearLogin() {
        repository.clearUser()
    }
}
