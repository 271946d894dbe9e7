/*
 * Holds one public shared flow of untyped signals, with no replay or buffer.
 */
package app.game

import kotlinx.coroutines.flow.MutableSharedFlow

class SignalHolder {
    val signals: MutableSharedFlow<Any> = MutableSharedFlow()
}
