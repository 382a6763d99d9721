/*
 * Generic reply envelope; every field has a default, and data may be null.
 */
package com.solvetor.merchant.api

data class Resp<T>(
        var code: Int = 0,
        var count: Int = 0,
        var msg: String = "",
        var data: T? = null
)
