/*
 * Turns a no-argument function into a callback that takes one string and throws that string away.
 */
package com.selmenix.features.feed

class StringToVoidAction(private val function: () -> Unit) : Function1<String, Unit> {
    override fun invoke(postId: String) {
        function()
    }
}
