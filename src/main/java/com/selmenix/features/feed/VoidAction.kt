/*
 * Wraps a no-argument function as a Function0 object that calls it, working the same way as
 * ThunkAction.
 */
package com.selmenix.features.feed

class VoidAction(private val function: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        function()
    }
}
