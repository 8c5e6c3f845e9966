/*
 * Wraps a string map of payment result fields, copying the resultStatus, result and memo entries
 * into nullable properties that toString joins into one line.
 */
package com.selvanix.beginner.model.entity

class PayResult(rawResult: Map<String, String>?) {
    var resultStatus: String? = null
    var result: String? = null
    var memo: String? = null

    init {
        // A null map leaves all three properties null, and keys other than these three are
        // ignored.
        rawResult?.run {
            for (key in this.keys) {
                when (key) {
                    "resultStatus" -> {
                        resultStatus = this[key]
                    }
                    "result" -> {
                        result = this[key]
                    }
                    "memo" -> {
                        memo = this[key]
                    }
                }
            }
        }
    }

    override fun toString(): String {
        return "resultStatus={$resultStatus};memo={$memo};result={$result}"
    }
}
