/*
 * Declares a one-method callback that receives a String paired with a VoteSource; a lambda
 * satisfies it.
 */
package app.callbacks2

import app.feed.VoteSource

fun interface StringRequestCallback {
    fun onStringRequest(value: String, source: VoteSource)
}
