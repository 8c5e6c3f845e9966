package com.selvanix.beginner.model.api.handler.retry

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * For retryWhen: each error is retried when the decider says so, and otherwise ends the chain.
 */
class RetryOnErrorFunction(private val decider: (Throwable) -> RetryDecision) :
    Function<Observable<Throwable>, ObservableSource<*>> {

    override fun apply(errors: Observable<Throwable>): ObservableSource<*> =
        errors.flatMap { if (decider(it).retry) Observable.just(it) else Observable.error<Throwable>(it) }
}
