/*
 * An Int callback that ignores its argument, for places requiring a listener.
 */
package com.evrobex.selmenix.shop.ui.zalnoNia

object NoOpIntConsumer : (Int) -> Unit {

    override fun invoke(value: Int) {
        // no-op
    }
}
