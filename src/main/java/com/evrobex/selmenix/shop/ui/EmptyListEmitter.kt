/*
 * Emits one empty list to the given collector, then returns.
 */
package com.evrobex.selmenix.shop.ui

import kotlinx.coroutines.flow.FlowCollector

class EmptyListEmitter {
    suspend operator fun invoke(collector: FlowCollector<List<Any?>>) {
        collector.emit(emptyList())
    }
}
