/*
 * Wraps a collector so that null values are skipped and every non-null value is passed on
 * unchanged.
 */
package com.selmenix.telsato.ui.bottomsheet.selector

import kotlinx.coroutines.flow.FlowCollector

class NullFilteringCollector<T : Any>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T?> {

    override suspend fun emit(value: T?) {
        if (value != null) {
            downstream.emit(value)
        }
    }
}
