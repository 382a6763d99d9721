package com.solvetor.merchant

/**
 * Bundle argument keys; writing and reading must use the same strings.
 */
private const val ARG_TODAY_INFO = "param1"
private const val ARG_PARAM = "param2"
