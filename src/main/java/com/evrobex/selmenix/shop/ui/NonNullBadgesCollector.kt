/*
 * Wraps the downstream collector for NonNullBadgesFlow so that null box outcome lists never reach
 * it.
 */
package com.evrobex.selmenix.shop.ui

import kotlinx.coroutines.flow.FlowCollector
import app.shopitem.BoxOutcome

class NonNullBadgesCollector(
    private val downstream: FlowCollector<List<BoxOutcome>>
) : FlowCollector<List<BoxOutcome>?> {
    override suspend fun emit(value: List<BoxOutcome>?) {
        // A null value is dropped and nothing is emitted downstream.
        value?.let { downstream.emit(it) }
    }
}
