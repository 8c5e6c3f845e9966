package com.selvanix.beginner.model.entity

data class Resp<T>(
    var resCode: String? = null,//响应代码
    var resMsg: String? = null,//响应消息
    var result: T? = null//响应结果
) {

    fun isSuccess(): Boolean = "ok" == resCode

    fun isFail(): Boolean = "fail" == resCode

    fun isNeedSitePay(): Boolean = "nopay" == resCode

    /**
     * Comparison is case-sensitive: "noPay" means net payment, while "nopay" above means on-site
     * payment.
     */
    fun isNeedNetPay(): Boolean = "noPay" == resCode

    fun isNeedLogin(): Boolean = "12001" == resCode || "5005" == resCode

    fun isReadyToPay(): Boolean = "zfbInfo" == resCode

    /**
     * Checks resMsg, not resCode.
     */
    fun isInFix(): Boolean = "系统维护" == resMsg//后台处于维护状态

}
