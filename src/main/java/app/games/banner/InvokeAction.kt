/*
 * Wraps a lambda as a function object; invoking the wrapper just runs the wrapped action.
 */
package app.games.banner

internal class InvokeAction(val action: () -> Unit) : () -> Unit {
  override fun invoke() {
    action.invoke()
  }
}
