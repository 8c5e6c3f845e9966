/*
 * Submits a new user registration and loads department info, publishing each response through
 * LiveData. The class extends ViewModel directly instead of BaseViewModel, so it has no
 * repository, no login check and no login prompt. Both requests therefore run without a logged-in
 * user. The api comes from ApiServiceHolder. Requests run on the io scheduler, and results are
 * delivered on the main thread. A failed call writes null into the matching LiveData.
 */
package com.selvanix.beginner.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.schedulers.Schedulers
import com.selvanix.beginner.model.entity.RegInfo
import com.selvanix.beginner.model.entity.Resp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import app.api2.ApiServiceHolder
import app.api2.BeginnerApi

class RegisterViewModel : ViewModel() {

    /**
     * The service is looked up once, when the view model is constructed, and reused for both
     * requests.
     */
    private val apiService: BeginnerApi = ApiServiceHolder.getService()

    private val submitResult by lazy { MutableLiveData<Resp<String>>() }
    private val regInfoResult by lazy { MutableLiveData<Resp<RegInfo>>() }
    private val submitResultData: MutableLiveData<Resp<String>> get() = submitResult
    private val regInfoData: MutableLiveData<Resp<RegInfo>> get() = regInfoResult

    val registerResult: LiveData<Resp<String>> get() = submitResultData
    val regInfo: LiveData<Resp<RegInfo>> get() = regInfoData

    /**
     * All six strings are passed to addUser unchanged, in this order.
     */
    fun register(id: String, name: String, phone: String, deptId: String, bz: String, userType: String) {
        apiService.addUser(id, name, phone, deptId, bz, userType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Resp<String>> {
                override fun onSubscribe(d: Disposable) {

                }

                // The response is changed before it is published. With id "A1" and phone "555",
                // result becomes "A1|555", and whatever result the server returned is replaced.
                override fun onSuccess(resp: Resp<String>) {
                    // The result carries the registered id and phone as "id|phone"
                    resp.result = "$id|$phone"
                    submitResultData.value = resp
                }

                override fun onError(e: Throwable) {
                    // Null here means the call itself failed. A Resp reaching observers always has
                    // its result rebuilt from id and phone.
                    submitResultData.value = null
                }
            })
    }

    fun loadRegInfo() {
        apiService.getDept()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Resp<RegInfo>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(regInfoResp: Resp<RegInfo>) {
                    // The Resp is stored as received, unlike register, which rewrites its result.
                    regInfoData.value = regInfoResp
                }

                override fun onError(e: Throwable) {
                    regInfoData.value = null
                }
            })
    }
}
