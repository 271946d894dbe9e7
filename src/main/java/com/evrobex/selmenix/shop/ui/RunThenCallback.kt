package com.evrobex.selmenix.shop.ui

import app.dialog.y8_2

/**
 * The action runs only after b() returns; an exception skips it.
 */
suspend fun runThenCallback(dialog: y8_2, action: () -> Unit) {
    dialog.b()
    action()
}
