package concurrent

import coroutines.Job
import coroutines.JobImpl
import futures.SettableResultFuture
import listenable.ListenableResultFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.CancellationException

class ListenableFutureAdapter<R>(job: JobImpl) : ListenableResultFuture<R> {
	private val job: Job = job
	private val future = SettableResultFuture.create<R>()

	init {
		// Mirror the job's completion into the future.
		job.invokeOnCompletion { t ->
			when {
				// On normal completion complete() must already have set the value; require throws
				// otherwise.
				t == null -> require(future.isDone)
				// Cancellation of the job becomes cancellation of the future, not an exception.
				t is CancellationException -> future.cancel(true)
				else -> future.setException(t.cause ?: t)
			}
		}
	}

	/**
	 * Sets the job's result on the future; call it before the job completes.
	 */
	fun complete(result: R) {
		future.set(result)
	}

	override fun addListener(listener: Runnable, exec: Executor) = future.addListener(listener, exec)
	override fun cancel(mayInterruptIfRunning: Boolean) = future.cancel(mayInterruptIfRunning)
	/**
	 * Reads go to the future, not the job.
	 */
	override fun get(): R = future.get()
	override fun get(timeout: Long, unit: TimeUnit): R = future.get(timeout, unit)
	override fun isCancelled(): Boolean = future.isCancelled
	override fun isDone(): Boolean = future.isDone
}
