/*
 * Adapts a Long collector to accept UserModel values, and TimestampMappingFlow builds one per
 * collection.
 */
package com.evrobex.selmenix.shop.ui

import app.competition.models.UserModel
import kotlinx.coroutines.flow.FlowCollector

class TimestampMapper(private val downstream: FlowCollector<Long>) : FlowCollector<UserModel> {
    override suspend fun emit(value: UserModel) {
        // The emitted value is the bankroll.
        downstream.emit(value.bankroll)
    }
}
