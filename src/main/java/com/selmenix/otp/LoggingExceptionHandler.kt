/*
 * Coroutine context element that, when installed, receives uncaught coroutine exceptions and logs
 * each one with its throwable through AppLog's error logger.
 */
package com.selmenix.otp

import kotlinx.coroutines.CoroutineExceptionHandler
import app.log.AppLog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class LoggingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLog.forest.error(exception, "\uD83D\uDE21exception $exception")
    }
}
