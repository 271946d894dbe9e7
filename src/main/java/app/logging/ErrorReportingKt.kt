package app.logging

import com.bugsnag.android.j_2

fun Throwable.reportThrowable() {
    j_2.a().d(this, null)
}

/**
 * Does nothing for a successful result; only a failure's throwable is reported.
 */
fun reportFailure(result: Result<*>) {
    result.onFailure { it.reportThrowable() }
}
