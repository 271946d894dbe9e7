/*
 * Shared do-nothing callback. showVideo puts it in place of onPlaying when the caller leaves that
 * argument at its default.
 */
package app.youtube

import kotlin.jvm.internal.Lambda

class NoOpCallback : Lambda<Unit>(0), Function0<Unit> {
    companion object {
        @JvmField
        val instance: NoOpCallback = NoOpCallback()
    }

    override fun invoke(): Unit {
    }
}
