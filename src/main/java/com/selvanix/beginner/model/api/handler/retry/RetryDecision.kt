package com.selvanix.beginner.model.api.handler.retry

/**
 * Whether a failed call is subscribed to again.
 */
class RetryDecision private constructor(val retry: Boolean) {

    object RetryDecisionFactory {
        fun noRetry() = RetryDecision(false)
    }
}
