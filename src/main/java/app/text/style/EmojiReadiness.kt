package app.text.style

import androidx.emoji2.text.EmojiCompat
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class EmojiReadiness {

    /**
     * This is null when EmojiCompat is not configured yet; EmojiReadyProvider tries again on later
     * calls.
     */
    var readyState: State<Boolean>? =
        if (EmojiCompat.isConfigured()) {
            // State could exist but emoji may be not ready.
            createReadyState()
        } else {
            null
        }

    /**
     * Called when accessed, creates a new readyState that is immediately ready or registers a
     * callback to know when Emoji will become ready.
     */
    fun createReadyState(): State<Boolean> {
        val compat = EmojiCompat.get()
        if (compat.loadState == 1) {
            // no need to register a callback, because the state will remain the same.
            return ConstantBooleanState(true)
        }
        // starts as false and registers a callback to know when the state changes.
        return mutableStateOf(false).also {
            val listener = EmojiInitCallback(it, this)
            // The callback keeps both the returned state and this object, so it can update them
            // once loading finishes.
            compat.registerInitCallback(listener)
        }
    }

    private class EmojiInitCallback(
        private val flow: MutableState<Boolean>,
        private val readiness: EmojiReadiness,
    ) : EmojiCompat.InitCallback() {
        override fun onFailed(throwable: Throwable?) {
            readiness.readyState = EmojiNotReady.state
        }

        override fun onInitialized() {
            // The flow is set first so anyone holding the old state sees true before it is
            // replaced by a constant one.
            flow.value = true
            readiness.readyState = ConstantBooleanState(true)
        }
    }
}
