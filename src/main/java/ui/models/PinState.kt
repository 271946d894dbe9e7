/*
 * Closed set of pin variants held in the header's left and right pin lists, so a when expression
 * over PinState can cover every case without an else branch.
 */
package ui.models

import android.graphics.Bitmap

sealed class PinState {
    data object Tutorial : PinState()
    data class Bundle(
        val url: String,
        val showNotification: Boolean,
        val timer: GamesPinTimerUi?,
        val metadata: Metadata
    ) : PinState() {
        /**
         * Bundle equality and copy include this wrapped bundleId alongside url and timer.
         */
        data class Metadata(val bundleId: String)
    }

    data class Highlights(
        val notificationBitmap: Bitmap?
    ) : PinState()

    /**
     * Nested sealed group; a when may match Status2 as a whole or its three cases one by one.
     */
    sealed class Status2 : PinState() {
        data object Loading : Status2()
        data class Timer(val timer: String) : Status2()
        data class Available(val coins: Int, val isLoading: Boolean) : Status2()
    }

    data class ClubDiscount(
        val timer: GamesPinTimerUi? = null
    ) : PinState()

}
