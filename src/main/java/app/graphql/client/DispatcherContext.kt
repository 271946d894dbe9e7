/*
 * Wraps a dispatcher and a scope as an ExecutionContext element; key returns the companion Key, so
 * every instance reports the same key.
 */
package app.graphql.client

import app.graphql.api.ExecutionContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class DispatcherContext(
  val dispatcher: CoroutineDispatcher,
  val coroutineScope: CoroutineScope,
) : ExecutionContext.Element {
  override val key: ExecutionContext.Key<DispatcherContext>
    get() = Key

  companion object Key : ExecutionContext.Key<DispatcherContext>
}
