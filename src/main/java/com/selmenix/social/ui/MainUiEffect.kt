/*
 * Closed set of one-shot effects that MainViewModel emits: an update prompt, a server-status
 * display, an app restart and a rating request.
 */
package com.selmenix.social.ui

import com.selmenix.common.timeout.ServerStatus
import com.selmenix.common.versionoutdated.VersionOutdatedActivity

sealed class MainUiEffect {
    data class ShowVersionOutdated(val majType: VersionOutdatedActivity.UpdateType) : MainUiEffect()

    data class ShowServerStatus(val serverStatusData: ServerStatus) : MainUiEffect()
    data object RestartApp : MainUiEffect()

    data object ShowRating : MainUiEffect()
}
