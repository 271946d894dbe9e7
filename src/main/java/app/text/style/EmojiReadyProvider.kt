/*
 * Hands out emoji readiness state from one shared EmojiReadiness instance, filling its cache
 * lazily.
 */
package app.text.style

import androidx.emoji2.text.EmojiCompat
import androidx.compose.runtime.State

/**
 * Provides a state that represents EmojiCompat readiness.
 */
object EmojiReadyProvider {

    private val emojiReadiness = EmojiReadiness()

    fun getReadyState(): State<Boolean> {
        var state = emojiReadiness.readyState
        // A null cache means EmojiCompat was not configured earlier. Once it is configured, the
        // new state is stored. Until then the not-ready constant is returned uncached, so later
        // calls check again.
        if (state == null) {
            state = if (EmojiCompat.isConfigured()) {
                emojiReadiness.createReadyState().also {
                    emojiReadiness.readyState = it
                }
            } else {
                EmojiNotReady.state
            }
        }
        return state
    }
}
