package com.selvanix.beginner.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers
import com.selvanix.beginner.model.entity.BookPick
import com.selvanix.beginner.model.entity.Resp
import com.selvanix.beginner.model.entity.User
import com.selvanix.beginner.model.entity.VideoInfo
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Each request reports to its own source, so a screen reads the outcome only from the LiveData
 * that matches the request method it called.
 */
class CourseViewModel : BaseViewModel() {

    /**
     * Created on first access through lazy, so a source that no request or observer touches is
     * never built.
     */
    private val firstResult by lazy { MutableLiveData<Resp<String>>() }

    private val secondResult by lazy { MutableLiveData<Resp<String>>() }

    private val thirdResult by lazy { MutableLiveData<Resp<String>>() }

    private val fourthResult by lazy { MutableLiveData<Resp<String>>() }

    private val bookPickResult by lazy { MutableLiveData<Resp<BookPick>>() }

    private val objectResult by lazy { MutableLiveData<Resp<Any>>() }

    private val stringResult by lazy { MutableLiveData<Resp<String>>() }

    private val videoListResult by lazy { MutableLiveData<Resp<List<VideoInfo>>>() }

    private val ithResult by lazy { MutableLiveData<Resp<String>>() }

    private val jthResult by lazy { MutableLiveData<Resp<String>>() }

    /**
     * The private sources keep the MutableLiveData type for writing, while the public properties below expose
     * them only as LiveData.
     */
    private val firstSource: MutableLiveData<Resp<String>>
        get() = firstResult
    private val secondSource: MutableLiveData<Resp<String>>
        get() = secondResult
    private val thirdSource: MutableLiveData<Resp<String>>
        get() = thirdResult
    private val fourthSource: MutableLiveData<Resp<String>>
        get() = fourthResult
    private val bookPickSource: MutableLiveData<Resp<BookPick>>
        get() = bookPickResult
    private val objectSource: MutableLiveData<Resp<Any>>
        get() = objectResult
    private val stringSource: MutableLiveData<Resp<String>>
        get() = stringResult
    private val videoListSource: MutableLiveData<Resp<List<VideoInfo>>>
        get() = videoListResult
    private val ithSource: MutableLiveData<Resp<String>>
        get() = ithResult
    private val jthSource: MutableLiveData<Resp<String>>
        get() = jthResult

    /**
     * Reads the repository on every access instead of caching, so it gives the current user, or
     * null when none is signed in.
     */
    val messageData: User?
        get() = repository.getUser()

    val firstLiveData: LiveData<Resp<String>>
        get() = firstSource

    val secondLiveData: LiveData<Resp<String>>
        get() = secondSource

    val thirdLiveData: LiveData<Resp<String>>
        get() = thirdSource

    val fourthLiveData: LiveData<Resp<String>>
        get() = fourthSource

    val bookPickLiveData: LiveData<Resp<BookPick>>
        get() = bookPickSource

    val objectLiveData: LiveData<Resp<Any>>
        get() = objectSource

    val stringLiveData: LiveData<Resp<String>>
        get() = stringSource

    val videoListLiveData: LiveData<Resp<List<VideoInfo>>>
        get() = videoListSource

    val ithLiveData: LiveData<Resp<String>>
        get() = ithSource

    val jthLiveData: LiveData<Resp<String>>
        get() = jthSource


    /**
     * Needs a signed-in user; without one only the login prompt is shown and fourthLiveData is
     * left untouched.
     */
    fun setDestination(destination: String) {
        val user = repository.getUser()
        if (user != null) {
            api.isPayLite(user.sfzmhm, user.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Any> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onSuccess(response: Any) {
                        // The cast checks only the Resp class; the type argument is erased, so a
                        // non-String result is not caught here.
                        handleResult(response as Resp<String>)
                    }

                    // The response carries the requested destination as its result.
                    private fun handleResult(resp: Resp<String>) {
                        // Whatever result the server sent is replaced by destination before the
                        // Resp is passed on, so fourthLiveData always carries the destination that
                        // was asked for.
                        resp.result = destination
                        fourthSource.value = resp
                    }

                    override fun onError(e: Throwable) {
                        // Failures pass null instead of a Resp, so a null value on this source
                        // marks a failed request.
                        fourthSource.value = null
                    }
                })
        } else {
            showLoginPrompt()
        }
    }

    /**
     * Makes the same submitCheck call as requestIth but reports to firstLiveData, so the two
     * outcomes are observed separately.
     */
    fun requestStudyTime() {
        val user = repository.getUser()
        if (user != null) {
            api.submitCheck(user.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Any> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onSuccess(response: Any) {
                        handleResult(response as Resp<String>)
                    }

                    private fun handleResult(resp: Resp<String>) {
                        firstSource.value = resp
                    }

                    override fun onError(e: Throwable) {
                        firstSource.value = null
                    }
                })
        } else {
            showLoginPrompt()
        }
    }

    fun requestRecord() {
        val user = repository.getUser()
        if (user != null) {
            api.getRefreshPersonalPhoto(user.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Any> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onSuccess(response: Any) {
                        handleResult(response as Resp<String>)
                    }

                    private fun handleResult(stringResp: Resp<String>) {
                        // thirdLiveData gets the response of refreshPersonalPhoto, even though the
                        // method is named requestRecord.
                        thirdSource.value = stringResp
                    }

                    override fun onError(e: Throwable) {
                        thirdSource.value = null
                    }
                })
        } else {
            showLoginPrompt()
        }
    }

    fun requestBookPick() {
        val user = repository.getUser()
        if (user != null) {
            api.checkPayAndSendBook(user.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Any> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onSuccess(response: Any) {
                        handleResult(response as Resp<BookPick>)
                    }

                    private fun handleResult(resp: Resp<BookPick>) {
                        bookPickSource.value = resp
                    }

                    override fun onError(e: Throwable) {
                        bookPickSource.value = null
                    }
                })
        } else {
            showLoginPrompt()
        }
    }

    fun requestObject() {
        val user = repository.getUser()
        if (user != null) {
            api.checkStudy(user.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Any> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onSuccess(response: Any) {
                        handleResult(response as Resp<Any>)
                    }

                    private fun handleResult(resp: Resp<Any>) {
                        objectSource.value = resp
                    }

                    override fun onError(e: Throwable) {
                        objectSource.value = null
                    }
                })
        } else {
            showLoginPrompt()
        }
    }

    fun requestVideoList() {
        val user = repository.getUser()
        if (user != null) {
            api.getVideoList(user.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Any> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onSuccess(response: Any) {
                        handleResult(response as Resp<List<VideoInfo>>)
                    }

                    private fun handleResult(listResp: Resp<List<VideoInfo>>) {
                        videoListSource.value = listResp
                    }

                    override fun onError(e: Throwable) {
                        videoListSource.value = null
                    }
                })
        } else {
            showLoginPrompt()
        }
    }

    /**
     * Same call as requestStudyTime; only the target source differs, so neither overwrites the
     * other's result.
     */
    fun requestIth() {
        val user = repository.getUser()
        if (user != null) {
            api.submitCheck(user.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Any> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onSuccess(response: Any) {
                        handleResult(response as Resp<String>)
                    }

                    private fun handleResult(resp: Resp<String>) {
                        ithSource.value = resp
                    }

                    override fun onError(e: Throwable) {
                        ithSource.value = null
                    }
                })
        } else {
            showLoginPrompt()
        }
    }

    fun requestContent(contentId: String) {
        val user = repository.getUser()
        if (user != null) {
            // contentId is sent as given, together with a fixed "0" as the third argument.
            api.saveStudyLog(user.token, contentId, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Any> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onSuccess(response: Any) {
                        handleResult(response as Resp<String>)
                    }

                    private fun handleResult(resp: Resp<String>) {
                        jthSource.value = resp
                    }

                    override fun onError(e: Throwable) {
                        jthSource.value = null
                    }
                })
        } else {
            showLoginPrompt()
        }
    }

    /**
     * Starts no request; it only calls repository.clearUser().
     */
    override fun loadData() {
        repository.clearUser()
    }
}
