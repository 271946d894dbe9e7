package app.logging

import com.bugsnag.android.Bugsnag

fun Throwable.reportThrowable() {
    Bugsnag.getClient().notify(this, null)
}

/** The same, called as reportThrowable(throwable). */
@JvmName("reportThrowableOf")
fun reportThrowable(throwable: Throwable) = throwable.reportThrowable()

/**
 * Does nothing for a successful result; only a failure's throwable is reported.
 */
fun reportFailure(result: Result<*>) {
    result.onFailure { it.reportThrowable() }
}

/**
 * Reports a failure like [reportFailure] and hands the result on, so a chain can go on with it.
 */
fun <T> Result<T>.reportFailure(): Result<T> = also { reportFailure(it) }
