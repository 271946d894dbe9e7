/*
 * Wraps a Kotlin lambda as a Runnable that calls it on run.
 */
package app.concurrent

class InvokeRunnable(val action: () -> Unit) : Runnable {
    override fun run() {
        this.action()
    }
}
