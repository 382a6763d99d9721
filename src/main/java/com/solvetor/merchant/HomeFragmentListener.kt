/*
 * Actions that HomeFragment sends to its host activity, which implements them.
 */
package com.solvetor.merchant

interface HomeFragmentListener {
    fun setPayMethod(id : String)
    fun setStatus(id : String)
    fun setDate(date : String)
    fun loadMore()
    fun refresh()
}
