/*
 * Mutable holder of order fields, with every value kept as a String, including total_amount and
 * timeout_express.
 */
package com.selvanix.beginner.model.entity

data class Order(
    var body: String,
    var out_trade_no: String,
    var product_code: String,
    var subject: String,
    var timeout_express: String,
    var total_amount: String
)
