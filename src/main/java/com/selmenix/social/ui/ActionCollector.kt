/*
 * Runs each action lambda collected from a flow, immediately, in emission order.
 */
package com.selmenix.social.ui

import kotlinx.coroutines.flow.FlowCollector

object ActionCollector : FlowCollector<() -> Unit> {
    override suspend fun emit(value: () -> Unit) {
        value()
    }
}
