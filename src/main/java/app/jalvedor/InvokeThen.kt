/*
 * Wraps a callback, so invoking the wrapper simply calls it once.
 */
package app.jalvedor

class InvokeThen(val f: () -> Unit) : () -> Unit {
    override fun invoke() {
        val p = f
        p()
    }
}
