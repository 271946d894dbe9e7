package api

/**
 * One shared instance; its stack trace comes from first initialization.
 */
object FlowTimeoutException: Exception()
