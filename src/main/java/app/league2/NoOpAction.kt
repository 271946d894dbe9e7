/*
 * Supplies a shared zero-argument callback that does nothing when invoked.
 */
package app.league2

import kotlin.Unit
import kotlin.jvm.functions.Function0

internal object NoOpAction: Function0<Unit> {
    override fun invoke() {
    }
}
