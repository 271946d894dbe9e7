/*
 * Holds one shared static-local slot whose initial value is null.
 */
package app.holders

import app.runtime.StaticLocal

object StateHolders {
    val stateHolder: StaticLocal<Any?> = StaticLocal { null }
}
