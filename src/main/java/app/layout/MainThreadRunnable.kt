/*
 * Adapts a Kotlin lambda to Runnable so Handler.post can run it.
 */
package app.layout

class MainThreadRunnable(private val action: () -> Unit) : Runnable {
    override fun run() {
        action()
    }
}
