/*
 * Stateless singleton callback whose invocation has no effect.
 */
package feed.ui

internal object NoOpCallbackB : Function0<Unit> {
  override operator fun invoke(): Unit {
		// No-op
	}
}
