package api

/**
 * Single shared instance, so callers can match it by identity.
 */
object FlowCancelledException: Exception()
