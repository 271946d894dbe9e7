/*
 * Emits Unit at once and then once per second without end, so collection only stops when the
 * collecting coroutine is cancelled.
 */
package com.evrobex.selmenix.shop.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class PeriodicRefresher {

    suspend fun collect(collector: FlowCollector<Unit>) {
        collector.emit(Unit)

        delay(1_000)

        while (true) {
            collector.emit(Unit)
            delay(1_000)
        }
    }
}
