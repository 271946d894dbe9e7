/*
 * An Item that keeps a caught exception as its cause and whose id is always null.
 */
package app.model2

internal class ErrorItem(cause: Exception) : Item {
    val cause: Throwable = cause

    override val id: String?
        get() {
            return null
        }
}
