package app.jalvedor

import app.dialog.y8_2

/**
 * Suspending wrapper. Invoking it calls b() on the held data source.
 */
class AwaitAndRun(val dataSource: y8_2) {
    suspend operator fun invoke() {
        val ds = this.dataSource
        ds.b()
    }
}
