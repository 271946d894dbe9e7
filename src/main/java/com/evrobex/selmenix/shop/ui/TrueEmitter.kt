/*
 * Emits one true value to the given collector, then returns.
 */
package com.evrobex.selmenix.shop.ui

import kotlinx.coroutines.flow.FlowCollector

class TrueEmitter {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        collector.emit(true)
    }
}
