package app.ui4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Forwards each value to this collector, then runs transform on it.
internal suspend fun <T> FlowCollector<T>.collectTransform(flow: Flow<T>, transform: suspend (T) -> Unit) = flow.collect(object : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // The downstream emit finishes before transform runs on the same value.
    this@collectTransform.emit(value)
    transform(value)
  }
})
