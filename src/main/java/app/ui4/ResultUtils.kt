package app.ui4

import app.logging.reportFailure as reportResultFailure

/**
 * The names under which the screens and managers hand a finished Result over: a failure's throwable is reported,
 * a success is left alone.
 */
object ResultUtils {
    fun consume(result: Result<*>) = reportResultFailure(result)
    fun handle(result: Result<*>) = reportResultFailure(result)
    fun handleResult(result: Result<*>) = reportResultFailure(result)
    fun report(result: Result<*>) = reportResultFailure(result)
    fun reportFailure(result: Result<*>) = reportResultFailure(result)
}
