/*
 * Both branches cast the untyped first and second arguments to the types their kind expects. A
 * mismatched pair therefore fails only when run() executes, not at construction. The timeout
 * branch works on the connection's pending-request map while holding the connection's monitor.
 */
package concurrent

import android.util.Log
import coroutines.ResumableContinuation
import ipc.IpcRequest
import ipc.IpcRequestException
import ipc.MessengerConnection
import listenable.ListenableResultFuture
import java.util.concurrent.CancellationException

// Kind 0 resumes a continuation with a future's outcome; any other kind times out a pending IPC request.
class DispatchRunnable(
	public val kind: Int,
	public val first: Any,
	public val second: Any,
) : Runnable {
	override fun run() {
		when (kind) {
            0 -> {
                try {
                    (first as ResumableContinuation<Any?>).resumeWith(
                        Result.success((second as ListenableResultFuture<*>).get())
                    )
                } catch (e: Throwable) {
                    // get() wraps a failure in an exception whose cause is the real error, so the
                    // cause is used when present and the caught exception otherwise.
                    val cause = e.cause ?: e
                    // A cancelled future cancels the continuation instead of resuming it with a
                    // failure.
                    if (e is CancellationException) {
                        (first as ResumableContinuation<Any?>).cancel(cause)
                    } else {
                        (first as ResumableContinuation<Any?>).resumeWith(Result.failure(cause))
                    }
                }
            }
			else -> {
				val client = first as MessengerConnection
				val request = second as IpcRequest
				synchronized(client) {
					// A missing entry means the request was already answered or removed, so the
					// timeout does nothing. The check, the removal and the notification run as one
					// step for any code that locks the same connection.
					val handler = client.pendingRequests[request.requestId]
					if (handler != null) {
						Log.w("MessengerIpcClient", "Timing out request: ${request.requestId}")
                        client.pendingRequests.remove(request.requestId)
                        handler.fail(IpcRequestException("Timed out waiting for response", null))
                        client.onRequestRemoved()
					}
				}
			}
		}
	}
}
