package app.ui3

import java.util.concurrent.CancellationException

/**
 * Cancellation signalling that the Modifier.Node was detached.
 */
class DetachedNodeException : CancellationException("The Modifier.Node was detached") {
    // No stack trace is captured for this cancellation.
    override fun fillInStackTrace(): Throwable {
        // Returns without walking the stack, so creating and throwing it stays cheap.
        stackTrace = emptyArray()
        return this
    }
}
