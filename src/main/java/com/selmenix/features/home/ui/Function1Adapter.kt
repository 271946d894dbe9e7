package com.selmenix.features.home.ui

import kotlin.jvm.internal.FunctionAdapter
import listeners.Listener
import recap3.RecapEvent

class Function1Adapter(private val function: (RecapEvent?) -> Unit) : Listener, FunctionAdapter {
    override fun onEvent(event: RecapEvent) {
        function(event)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Equal to any adapter of this listener type that wraps the same function.
    override fun equals(other: Any?): Boolean =
        other is Listener && other is FunctionAdapter && function == other.getFunctionDelegate()

    /**
     * Hashes only the wrapped function, so adapters that compare equal also hash alike.
     */
    override fun hashCode(): Int = function.hashCode()
}
