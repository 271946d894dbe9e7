package api

/**
 * One shared instance; its stack trace comes from first initialization.
 */
object FlowTimeoutException: Exception() {
    /** The same single instance, for callers that write FlowTimeoutException.instance. */
    val instance get() = this
}
