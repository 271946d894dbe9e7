/*
 * Coroutine exception handler that only logs an uncaught exception at debug level;
 * SettingRegionViewModel passes it to the launch in confirm.
 */
package com.selmenix.settings.league

import app.log.AppLog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RegionExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLog.forest.d(exception, "😡exception $exception")
    }
}
