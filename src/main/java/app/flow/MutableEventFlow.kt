package app.flow

import kotlinx.coroutines.flow.MutableSharedFlow

/** A flow of one-off events: nothing is replayed, so an event emitted with no collector is dropped. */
typealias MutableEventFlow<T> = MutableSharedFlow<T>
