/*
 * Generic response envelope whose boolean properties classify a reply by comparing resCode, or
 * resMsg for maintenance, against fixed strings.
 */
package com.selvanix.beginner.model.entity

data class Resp<T>(
    var resCode: String? = null,//响应代码
    var resMsg: String? = null,//响应消息
    var result: T? = null//响应结果
) {

    val isSuccess: Boolean get() = "ok" == resCode

    val isFail: Boolean get() = "fail" == resCode

    /**
     * Case matters here: "nopay" means on-site payment, while "noPay" means online payment.
     */
    val isNeedSitePay: Boolean get() = "nopay" == resCode

    val isNeedNetPay: Boolean get() = "noPay" == resCode

    val isNeedLogin: Boolean get() = "12001" == resCode || "5005" == resCode

    val isReadyToPay: Boolean get() = "zfbInfo" == resCode

    val isInFix: Boolean get() = "系统维护" == resMsg//后台处于维护状态

}
