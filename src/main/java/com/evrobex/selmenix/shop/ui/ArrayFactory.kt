/*
 * Allocates a null-filled array with one slot per source flow.
 */
package com.evrobex.selmenix.shop.ui

import kotlinx.coroutines.flow.Flow

class ArrayFactory(private val flows: Array<out Flow<*>>) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}
