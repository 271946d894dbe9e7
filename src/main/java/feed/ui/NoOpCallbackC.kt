/*
 * Empty callback object; invoking it only returns Unit.
 */
package feed.ui

internal object NoOpCallbackC : Function0<Unit> {
  override operator fun invoke(): Unit {
		// No-op
	}
}
