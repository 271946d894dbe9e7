/*
 * Sends a failed Result's exception to Bugsnag; successful results are ignored.
 */
package app.data

import com.bugsnag.android.Bugsnag

object ErrorReporter {

    fun reportFailure(result: Result<Any>) {
        result.exceptionOrNull()?.let {
            Bugsnag.getClient().notify(it, null)
        }
    }
}
