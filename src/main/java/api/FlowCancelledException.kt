package api

/**
 * Single shared instance, so callers can match it by identity.
 */
object FlowCancelledException: Exception() {
    /** The same single instance, for callers that write FlowCancelledException.instance. */
    val instance get() = this
}
