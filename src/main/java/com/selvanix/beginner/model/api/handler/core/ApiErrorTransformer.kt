/*
 * Wraps an Observable so that each item is remapped and errors are replaced by the error mapper's
 * result. Retries are decided per error, and any error that remains is passed to a consumer.
 */
package com.selvanix.beginner.model.api.handler.core

import com.selvanix.beginner.model.api.handler.retry.RetryDecision
import com.selvanix.beginner.model.api.handler.retry.RetryOnErrorFunction

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

class ApiErrorTransformer<T> : ObservableTransformer<T, T> {

    private var onSuccessMapper: (T) -> Observable<T> = { Observable.just(it) }
    private var onErrorMapper: (Throwable) -> Observable<T> = { Observable.error(it) }
    private var retryDecider: (Throwable) -> RetryDecision = { RetryDecision.RetryDecisionFactory.noRetry() }
    private var onErrorConsumer: ((Throwable) -> Unit)? = {}

    override fun apply(upstream: Observable<T>) = upstream.handleErrors()

    /**
     * The error mapper runs before retryWhen, so a retry resubscribes to the whole mapped chain
     * and also sees errors that the mapper produces.
     */
    private fun Observable<T>.handleErrors(): Observable<T> =
        this.flatMap { onSuccessMapper(it) }.onErrorResumeNext { t: Throwable -> onErrorMapper(t) }
            .retryWhen(RetryOnErrorFunction(this@ApiErrorTransformer.retryDecider)).doOnError(onErrorConsumer)
}
