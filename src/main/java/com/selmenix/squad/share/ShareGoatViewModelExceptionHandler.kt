package com.selmenix.squad.share

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

internal class ShareGoatViewModelExceptionHandler : CoroutineExceptionHandler {
    /**
     * The key has to be CoroutineExceptionHandler so launch finds this handler in its context.
     */
    override val key = CoroutineExceptionHandler

    // Failures while loading the share data are ignored.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
