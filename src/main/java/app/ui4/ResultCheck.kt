package app.ui4

/** Reports the result's failure, if any (see [ResultUtils]); the caller goes on with the result itself. */
fun Result<*>.check() = ResultUtils.report(this)

/** The same report under the other names that the loaders call. */
fun Result<*>.report() = ResultUtils.report(this)

fun Result<*>.log() = ResultUtils.report(this)

fun Result<*>.ignore() = ResultUtils.report(this)

fun Result<*>.handleError() = ResultUtils.report(this)
