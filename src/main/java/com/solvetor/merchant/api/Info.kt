/*
 * Login reply holding the access_token passed to the other ApiService calls.
 */
package com.solvetor.merchant.api

data class Info(
val access_token: String,
)
