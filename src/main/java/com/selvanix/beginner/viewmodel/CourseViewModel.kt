/*
 * Issues the course requests for the signed-in user and publishes each reply on its own LiveData.
 * Every request method follows one pattern: read the user from the repository, call an api method
 * with the user's token on the io scheduler, switch to the main thread, then set the matching
 * source to the Resp on success or to null on error. The private MutableLiveData fields are
 * created lazily, written through the private Source getters and exposed read-only through the
 * LiveData getters. Without a stored user no request is made, and showLoginPrompt is called
 * instead.
 */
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

class CourseViewModel : BaseViewModel() {

    /**
     * Each result field is built by lazy on first access, so a LiveData that nothing observes or
     * writes is never allocated; the Source and LiveData getters below all resolve to these same
     * instances.
     */
    private val studyTimeResult by lazy { MutableLiveData<Resp<String>>() }

    private val reviewCheckResult by lazy { MutableLiveData<Resp<String>>() }

    private val photoResult by lazy { MutableLiveData<Resp<String>>() }

    private val destinationResult by lazy { MutableLiveData<Resp<String>>() }

    private val bookPickResult by lazy { MutableLiveData<Resp<BookPick>>() }

    private val checkStudyResult by lazy { MutableLiveData<Resp<Any>>() }

    private val stringResult by lazy { MutableLiveData<Resp<String>>() }

    private val videoListResult by lazy { MutableLiveData<Resp<List<VideoInfo>>>() }

    private val submitCheckResult by lazy { MutableLiveData<Resp<String>>() }

    private val contentResult by lazy { MutableLiveData<Resp<String>>() }

    /**
     * Typed as MutableLiveData so the observers inside the request methods can assign value; these
     * getters hold no state of their own and return the lazy field on each access.
     */
    private val studyTimeSource: MutableLiveData<Resp<String>>
        get() = studyTimeResult
    private val reviewCheckSource: MutableLiveData<Resp<String>>
        get() = reviewCheckResult
    private val photoSource: MutableLiveData<Resp<String>>
        get() = photoResult
    private val destinationSource: MutableLiveData<Resp<String>>
        get() = destinationResult
    private val bookPickSource: MutableLiveData<Resp<BookPick>>
        get() = bookPickResult
    private val checkStudySource: MutableLiveData<Resp<Any>>
        get() = checkStudyResult
    private val stringSource: MutableLiveData<Resp<String>>
        get() = stringResult
    private val videoListSource: MutableLiveData<Resp<List<VideoInfo>>>
        get() = videoListResult
    private val submitCheckSource: MutableLiveData<Resp<String>>
        get() = submitCheckResult
    private val contentSource: MutableLiveData<Resp<String>>
        get() = contentResult

    /**
     * Read from the repository on every access rather than cached, so it reflects a login or
     * clearLogin that happened after this ViewModel was created; null when no user is stored.
     */
    val user: User?
        get() = repository.getUser()

    /**
     * Public read-only views: the getters narrow the private MutableLiveData to LiveData, so
     * callers can observe but not assign.
     */
    val studyTimeLiveData: LiveData<Resp<String>>
        get() = studyTimeSource

    val reviewCheckLiveData: LiveData<Resp<String>>
        get() = reviewCheckSource

    val photoLiveData: LiveData<Resp<String>>
        get() = photoSource

    val destinationLiveData: LiveData<Resp<String>>
        get() = destinationSource

    val bookPickLiveData: LiveData<Resp<BookPick>>
        get() = bookPickSource

    val checkStudyLiveData: LiveData<Resp<Any>>
        get() = checkStudySource

    val stringLiveData: LiveData<Resp<String>>
        get() = stringSource

    val videoListLiveData: LiveData<Resp<List<VideoInfo>>>
        get() = videoListSource

    val submitCheckLiveData: LiveData<Resp<String>>
        get() = submitCheckSource

    val contentLiveData: LiveData<Resp<String>>
        get() = contentSource


    /**
     * Needs a signed-in user; without one only the login prompt is shown and destinationLiveData is
     * left untouched.
     */
    fun setDestination(destination: String) {
        val user = repository.getUser()
        if (user != null) {
            // Only the user's sfzmhm and token go into the request; destination is not sent and is
            // used only once the reply arrives.
            api.isPayLite(user.sfzmhm, user.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Any> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onSuccess(response: Any) {
                        handleResult(response as Resp<String>)
                    }

                    // The response carries the requested destination as its result.
                    private fun handleResult(resp: Resp<String>) {
                        // Whatever result the server sent is replaced by destination before the
                        // Resp is passed on, so destinationLiveData always carries the destination that
                        // was asked for.
                        resp.result = destination
                        destinationSource.value = resp
                    }

                    override fun onError(e: Throwable) {
                        // A failed request posts null rather than a Resp, so observers of
                        // destinationLiveData must treat null as the error case.
                        destinationSource.value = null
                    }
                })
        } else {
            showLoginPrompt()
        }
    }

    /**
     * Makes the same submitCheck call as requestSubmitCheck but reports to studyTimeLiveData, so the two
     * outcomes are observed separately.
     */
    fun requestStudyTime() {
        val user = repository.getUser()
        if (user != null) {
            // The chained schedulers run the network call on the io pool and deliver the result on
            // the main thread, which the value assignments in the observer depend on, since
            // LiveData.setValue must be called on the main thread.
            api.submitCheck(user.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Any> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onSuccess(response: Any) {
                        handleResult(response as Resp<String>)
                    }

                    private fun handleResult(resp: Resp<String>) {
                        studyTimeSource.value = resp
                    }

                    override fun onError(e: Throwable) {
                        studyTimeSource.value = null
                    }
                })
        } else {
            showLoginPrompt()
        }
    }

    /**
     * Fetches the refreshed personal photo through getRefreshPersonalPhoto and publishes the
     * Resp<String> on photoLiveData; a later failure replaces an earlier successful reply with
     * null.
     */
    fun requestPhoto() {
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
                        photoSource.value = stringResp
                    }

                    override fun onError(e: Throwable) {
                        photoSource.value = null
                    }
                })
        } else {
            showLoginPrompt()
        }
    }

    /**
     * Calls checkPayAndSendBook with the token and publishes a Resp<BookPick> on bookPickLiveData;
     * each call produces one new value, either the reply or null on error.
     */
    fun requestBookPick() {
        val user = repository.getUser()
        if (user != null) {
            api.checkPayAndSendBook(user.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Any> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onSuccess(response: Any) {
                        // At runtime this cast checks only the Resp class, because the type
                        // argument is erased; the BookPick type of result is checked only when an
                        // observer reads it.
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

    /**
     * Publishes the checkStudy reply on checkStudyLiveData as Resp<Any>, so observers must cast
     * result to the type they expect.
     */
    fun requestCheckStudy() {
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
                        checkStudySource.value = resp
                    }

                    override fun onError(e: Throwable) {
                        checkStudySource.value = null
                    }
                })
        } else {
            showLoginPrompt()
        }
    }

    /**
     * Null on videoListLiveData comes only from onError, so any non-null Resp, even one whose list
     * is empty, means the call completed.
     */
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
     * Reports the submitCheck reply on submitCheckLiveData; requestStudyTime hits the same
     * endpoint, and each method writes only its own LiveData, so calling one leaves the other's
     * value as it was.
     */
    fun requestSubmitCheck() {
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
                        submitCheckSource.value = resp
                    }

                    override fun onError(e: Throwable) {
                        submitCheckSource.value = null
                    }
                })
        } else {
            showLoginPrompt()
        }
    }

    /**
     * Sends saveStudyLog with the token, contentId and the fixed argument "0", then publishes the
     * reply on contentLiveData; contentId is passed through unchanged, with no check for empty
     * input.
     */
    fun requestContent(contentId: String) {
        val user = repository.getUser()
        if (user != null) {
            api.saveStudyLog(user.token, contentId, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Any> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onSuccess(response: Any) {
                        handleResult(response as Resp<String>)
                    }

                    private fun handleResult(resp: Resp<String>) {
                        contentSource.value = resp
                    }

                    override fun onError(e: Throwable) {
                        contentSource.value = null
                    }
                })
        } else {
            showLoginPrompt()
        }
    }

    /**
     * Starts no request; it only calls repository.clearUser().
     */
    override fun clearLogin() {
        repository.clearUser()
    }
}
