/*
 * Loads the area list and a BookPick from the API and submits a book request, each call using the
 * cached user's token. Requests run on the io scheduler and report back on the main thread, where
 * the LiveData values are set. With no cached user, nothing is sent and the login prompt is shown
 * instead. The two loaders post only successful, non-null results, while submitBook posts every
 * response.
 */
package com.selvanix.beginner.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvanix.beginner.app.util.ToastUtils
import com.selvanix.beginner.model.entity.Area
import com.selvanix.beginner.model.entity.BookPick
import com.selvanix.beginner.model.entity.BookResult
import com.selvanix.beginner.model.entity.Resp
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class BookViewModel : BaseViewModel() {
    /**
     * Set only by loadBookPick, and only with a successful, non-null result.
     */
    val pickData by lazy { MutableLiveData<BookPick>() }
    /**
     * PostFragment observes this to fill its area spinner.
     */
    val areaListData by lazy { MutableLiveData<List<Area>>() }
    val resultData by lazy { MutableLiveData<Resp<BookResult>>() }

    fun loadAreas() {
        val user = repository.getUser()
        if (null != user) {
            api.areaList(user.token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<Resp<List<Area>>> {
                override fun onSuccess(next: Resp<List<Area>>) {
                    // There are three outcomes: success posts the list, a need-login reply shows
                    // the login prompt, and any other failure shows resMsg as a toast when it is
                    // present.
                    if (next.isSuccess) {
                        val areas = next.result
                        if (null != areas) {
                            // toList returns a new list, so the LiveData holds its own copy.
                            areaListData.value = areas.toList()
                        }
                    } else if (next.isNeedLogin) {
                        showLoginPrompt()
                    } else {
                        val message = next.resMsg
                        if (null != message) {
                            ToastUtils.showMessage(message)
                        }
                    }
                }

                // A failed request posts nothing, so observers keep their last value.
                override fun onError(throwable: Throwable) {
                }

                override fun onSubscribe(disposable: Disposable) {
                }
            })
        } else {
            showLoginPrompt()
        }
    }

    fun loadBookPick() {
        val user = repository.getUser()
        if (null != user) {
            api.bookDetail(user.token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<Resp<BookPick>> {
                override fun onSuccess(next: Resp<BookPick>) {
                    // This uses the same branching as loadAreas: post the result, show the login
                    // prompt, or show a toast.
                    if (next.isSuccess) {
                        val pick = next.result
                        if (null != pick) {
                            pickData.value = pick
                        }
                    } else if (next.isNeedLogin) {
                        showLoginPrompt()
                    } else {
                        val message = next.resMsg
                        if (null != message) {
                            ToastUtils.showMessage(message)
                        }
                    }
                }

                override fun onError(throwable: Throwable) {
                }

                override fun onSubscribe(disposable: Disposable) {
                }
            })
        } else {
            showLoginPrompt()
        }
    }

    /**
     * Unlike the loaders, this posts the whole Resp whether or not it succeeded, and null when the
     * request fails, so observers must check it themselves. addr is forwarded even when null.
     */
    fun submitBook(jsfs: String, addr: String?, date: String) {
        val user = repository.getUser()
        if (null != user) {
            // The named arguments put jsfs, addr and date into the request, and the token comes
            // from the cached user.
            api.submitSendBook(user.token, jsfs = jsfs, yjdz = addr, dateString = date).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<Resp<BookResult>> {
                override fun onSuccess(next: Resp<BookResult>) {
                    resultData.value = next
                }

                override fun onError(throwable: Throwable) {
                    resultData.value = null
                }

                override fun onSubscribe(disposable: Disposable) {
                }
            })
        } else {
            showLoginPrompt()
        }
    }

    /**
     * Clears the user record, not the admin one.
     */
    override fun clearLogin() {
        repository.clearUser()
    }
}
