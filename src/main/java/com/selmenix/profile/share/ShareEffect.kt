/*
 * Defines the one-shot effects sent by the share screen; TakeScreenShot carries the data for the
 * page being shared.
 */
package com.selmenix.profile.share

import app.profile.ui.ShareStatsScreenShotUiState

sealed class ShareEffect {

    data class TakeScreenShot(
        val data: ShareStatsScreenShotUiState
    ) : ShareEffect() {
        override fun toString(): String = "takeScreenShot(data=$data)"
    }
}
