/*
 * Captures a presentation screenshot of the current avatar by passing its header name, asset list
 * and user infos to the controller. The State is read when run executes, so the latest avatar is
 * captured.
 */
package com.selmenix.telsato.ui.builder

import androidx.compose.runtime.State
import app.avatar.AvatarState
import app.presentation.PresentationController
import app.presentation.BranodorPresentationScreenshotData as PresentationScreenshotData

class SubmitAvatarRequestJob(
    private val repository: PresentationController,
    private val avatarState: State<AvatarState>
) {

    suspend fun run() {
        repository.capture(
            PresentationScreenshotData(
                name = avatarState.value.headerState.name,
                assets = avatarState.value.assets.map { it.asset },
                userInfosState = avatarState.value.userInfos
            )
        )
    }
}
