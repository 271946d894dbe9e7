package com.evrobex.selmenix.shop.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.shopitem.BoxOutcome
import kotlinx.coroutines.flow.MutableStateFlow

/** Re-emits the upstream lists of box outcomes, skipping null emissions. */
class NonNullBadgesFlow(
    private val upstream: MutableStateFlow<List<BoxOutcome>?>
) : Flow<List<BoxOutcome>> {
    override suspend fun collect(collector: FlowCollector<List<BoxOutcome>>) {
        // A null upstream emission produces nothing downstream; empty lists still pass through
        // unchanged.
        upstream.collect(NonNullBadgesCollector(collector))
    }
}
