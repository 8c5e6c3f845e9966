package com.selvanix.beginner.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ab_2
import background.BackgroundSchedulers
import com.selvanix.beginner.model.entity.BookPick
import com.selvanix.beginner.model.entity.Resp
import com.selvanix.beginner.model.entity.User
import com.selvanix.beginner.model.entity.VideoInfo
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import mainthread.MainThreadSchedulers

/**
 * Each request reports to its own source, so a screen reads the outcome only from the LiveData
 * that matches the request method it called.
 */
class CourseViewModel : BaseViewModel() {

    /**
     * Created on first access through lazy, so a source that no request or observer touches is
     * never built.
     */
    private val firstResult by lazy { ab_2<Resp<String>>() }

    private val secondResult by lazy { ab_2<Resp<String>>() }

    private val thirdResult by lazy { ab_2<Resp<String>>() }

    private val fourthResult by lazy { ab_2<Resp<String>>() }

    private val bookPickResult by lazy { ab_2<Resp<BookPick>>() }

    private val objectResult by lazy { ab_2<Resp<Any>>() }

    private val stringResult by lazy { ab_2<Resp<String>>() }

    private val videoListResult by lazy { ab_2<Resp<List<VideoInfo>>>() }

    private val ithResult by lazy { ab_2<Resp<String>>() }

    private val jthResult by lazy { ab_2<Resp<String>>() }

    /**
     * The private sources keep the ab_2 type for writing, while the public properties below expose
     * them only as LiveData.
     */
    private val firstSource: ab_2<Resp<String>>
        get() = firstResult
    private val secondSource: ab_2<Resp<String>>
        get() = secondResult
    private val thirdSource: ab_2<Resp<String>>
        get() = thirdResult
    private val fourthSource: ab_2<Resp<String>>
        get() = fourthResult
    private val bookPickSource: ab_2<Resp<BookPick>>
        get() = bookPickResult
    private val objectSource: ab_2<Resp<Any>>
        get() = objectResult
    private val stringSource: ab_2<Resp<String>>
        get() = stringResult
    private val videoListSource: ab_2<Resp<List<VideoInfo>>>
        get() = videoListResult
    private val ithSource: ab_2<Resp<String>>
        get() = ithResult
    private val jthSource: ab_2<Resp<String>>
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
            api.isPay(user.sfzmhm, user.token)
                .b(BackgroundSchedulers.worker())
                .a(MainThreadSchedulers.main())
                .a(object : SingleObserver<Any> {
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
                        resp.setResult(destination)
                        fourthSource.a(resp)
                    }

                    override fun onError(e: Throwable) {
                        // Failures pass null instead of a Resp, so a null value on this source
                        // marks a failed request.
                        fourthSource.a(null)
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
                .b(BackgroundSchedulers.worker())
                .a(MainThreadSchedulers.main())
                .a(object : SingleObserver<Any> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onSuccess(response: Any) {
                        handleResult(response as Resp<String>)
                    }

                    private fun handleResult(resp: Resp<String>) {
                        firstSource.a(resp)
                    }

                    override fun onError(e: Throwable) {
                        firstSource.a(null)
                    }
                })
        } else {
            showLoginPrompt()
        }
    }

    fun requestRecord() {
        val user = repository.getUser()
        if (user != null) {
            api.refreshPersonalPhoto(user.token)
                .b(BackgroundSchedulers.worker())
                .a(MainThreadSchedulers.main())
                .a(object : SingleObserver<Any> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onSuccess(response: Any) {
                        handleResult(response as Resp<String>)
                    }

                    private fun handleResult(stringResp: Resp<String>) {
                        // thirdLiveData gets the response of refreshPersonalPhoto, even though the
                        // method is named requestRecord.
                        thirdSource.a(stringResp)
                    }

                    override fun onError(e: Throwable) {
                        thirdSource.a(null)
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
                .b(BackgroundSchedulers.worker())
                .a(MainThreadSchedulers.main())
                .a(object : SingleObserver<Any> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onSuccess(response: Any) {
                        handleResult(response as Resp<BookPick>)
                    }

                    private fun handleResult(resp: Resp<BookPick>) {
                        bookPickSource.a(resp)
                    }

                    override fun onError(e: Throwable) {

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
                .b(BackgroundSchedulers.worker())
                .a(MainThreadSchedulers.main())
                .a(object : SingleObserver<Any> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onSuccess(response: Any) {
                        handleResult(response as Resp<Any>)
                    }

                    private fun handleResult(resp: Resp<Any>) {
                        objectSource.a(resp)
                    }

                    override fun onError(e: Throwable) {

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
                .b(BackgroundSchedulers.worker())
                .a(MainThreadSchedulers.main())
                .a(object : SingleObserver<Any> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onSuccess(response: Any) {
                        handleResult(response as Resp<List<VideoInfo>>)
                    }

                    private fun handleResult(listResp: Resp<List<VideoInfo>>) {
                        videoListSource.a(listResp)
                    }

                    override fun onError(e: Throwable) {
                        videoListSource.a(null)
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
                .b(BackgroundSchedulers.worker())
                .a(MainThreadSchedulers.main())
                .a(object : SingleObserver<Any> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onSuccess(response: Any) {
                        handleResult(response as Resp<String>)
                    }

                    private fun handleResult(resp: Resp<String>) {
                        ithSource.a(resp)
                    }

                    override fun onError(e: Throwable) {
                        ithSource.a(null)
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
                .b(BackgroundSchedulers.worker())
                .a(MainThreadSchedulers.main())
                .a(object : SingleObserver<Any> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onSuccess(response: Any) {
                        handleResult(response as Resp<String>)
                    }

                    private fun handleResult(resp: Resp<String>) {
                        jthSource.a(resp)
                    }

                    override fun onError(e: Throwable) {
                        jthSource.a(null)
                    }
                })
        } else {
            showLoginPrompt()
        }
    }

    /**
     * Starts no request; it only calls repository.clear().
     */
    override fun loadData() {
        repository.clear()
    }
}
