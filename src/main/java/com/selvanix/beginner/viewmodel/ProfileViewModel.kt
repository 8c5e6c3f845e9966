package com.selvanix.beginner.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers
import com.selvanix.beginner.model.entity.RegInfo
import com.selvanix.beginner.model.entity.Resp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class ProfileViewModel : BaseViewModel() {

    private val regInfoResult by lazy { MutableLiveData<Resp<RegInfo>>() }
    private val regInfoData: MutableLiveData<Resp<RegInfo>> get() = regInfoResult

    private val bindResult by lazy { MutableLiveData<Resp<String>>() }
    private val bindResultData: MutableLiveData<Resp<String>> get() = bindResult

    private val lxdhValue = MutableLiveData<String>()

    /**
     * Unlike the other fields, phoneData is exposed as MutableLiveData, so callers can write the
     * phone number back into it.
     */
    val phoneData: MutableLiveData<String> get() = lxdhValue
    val regInfo: LiveData<Resp<RegInfo>> get() = regInfoData
    val bindTeacherResult: LiveData<Resp<String>> get() = bindResultData

    init {
        // Prefill the phone number of the logged-in user, if any
        repository.getUser()?.let {
            // An empty lxdh is skipped, so phoneData stays unset instead of holding an empty
            // string.
            if (!TextUtils.isEmpty(it.lxdh)) {
                lxdhValue.value = it.lxdh
            }
        }
    }

    /**
     * Department info needs no login, so this request runs even without a current user.
     */
    fun loadRegInfo() {
        api.getDept()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Resp<RegInfo>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(regInfoResp: Resp<RegInfo>) {
                    regInfoData.value = regInfoResp
                }

                override fun onError(e: Throwable) {
                    regInfoData.value = null
                }
            })
    }

    /**
     * lxdh and teachDept go to userUpdate with the token. A null in bindTeacherResult marks a failed
     * call.
     */
    fun bindTeacher(lxdh: String, teachDept: String) {
        val user = repository.getUser()
        return if (user == null) {
            showLoginPrompt()
        } else {
            api.userUpdate(user.token, lxdh, teachDept)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Resp<String>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onSuccess(stringResp: Resp<String>) {
                        bindResultData.value = stringResp
                    }

                    override fun onError(e: Throwable) {
                        bindResultData.value = null
                    }
                })
        }
    }

    override fun clearLogin() {
        repository.clearUser()
    }

}
