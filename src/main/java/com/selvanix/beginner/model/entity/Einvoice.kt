/*
 * Invoice record whose isPrint turns the string print flag into a Chinese yes/no label.
 */
package com.selvanix.beginner.model.entity

data class Einvoice(
    var bmcs: Int,
    var createdate: Date,
    var fpdm: String,
    var fphm: String,
    var id: String,
    var isvalid: String,
    var jfrq: Date,
    var money: String,
    var name: String,
    var out_trade_no: String,
    var paytype: String,
    var print: String,
    var remark: String,
    var sfzmhm: String
) {
    /**
     * Only the exact string "0" yields 否 (no); any other value, e.g. "1" or "2", yields 是 (yes).
     */
    fun isPrint(): String {
        return when (print) {
            "0" -> "否"
            else -> "是"
        }
    }
}
