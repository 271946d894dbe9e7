/*
 * Supplies a shared one-string callback that ignores its argument and returns Unit.
 */
package app.league2

import kotlin.Unit
import kotlin.jvm.functions.Function1

internal object NoOpStringAction: Function1<String,Unit> {
    override fun invoke(it: String) {

    }
}
