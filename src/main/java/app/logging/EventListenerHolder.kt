package app.logging

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Provides a composition local whose default listener ignores every event.
 */
object EventListenerHolder {
    val defaultListener = staticCompositionLocalOf<EventListener> { NoOpEventListener }
}
