package logging

import app.log.AppLog

/**
 * Debug log lines, written through [AppLog]'s trees; [tag] (or [tagged]) sets the tag of the next
 * line on this thread.
 */
object LogWriter {
    fun tag(tag: String): LogWriter = also { AppLog.Forest.explicitTag.set(tag) }

    fun tagged(tag: String): LogWriter = tag(tag)

    fun log(message: String) = AppLog.Forest.debug(message)

    fun write(message: String) = log(message)

    fun debug(message: String) = log(message)

    fun d(t: Throwable, message: String) = AppLog.Forest.logWithThrowable(t, message)

    fun error(t: Throwable, message: String) = d(t, message)

    fun logException(t: Throwable) = AppLog.Forest.logThrowable(t)
}
