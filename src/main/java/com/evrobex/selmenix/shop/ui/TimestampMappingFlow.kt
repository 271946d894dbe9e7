package com.evrobex.selmenix.shop.ui

import app.competition.models.UserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** An intermediate flow that maps each UserModel to its bankroll. */
class TimestampMappingFlow(
    private val upstream: Flow<UserModel>
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        // Every collect call starts a fresh upstream.collect, wrapping the collector in a new
        // TimestampMapper.
        upstream.collect(TimestampMapper(collector))
    }
}
