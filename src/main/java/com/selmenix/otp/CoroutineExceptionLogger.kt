/*
 * Coroutine context element registered under the CoroutineExceptionHandler key, so uncaught
 * coroutine exceptions in that context go, with their text, to AppLog.forest.d.
 */
package com.selmenix.otp

import kotlinx.coroutines.CoroutineExceptionHandler
import app.log.AppLog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineExceptionLogger : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
	override fun handleException(context: CoroutineContext, exception: Throwable) {
		AppLog.forest.d(exception, "😡exception $exception")
	}
}
