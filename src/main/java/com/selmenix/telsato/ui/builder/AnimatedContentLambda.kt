/*
 * Renders the user-info section at full size from the AvatarState given at construction, through
 * an invoke operator defined as an extension on AnimatedVisibilityScope.
 */
package com.selmenix.telsato.ui.builder

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.avatar.AvatarState
import selmenix.presentation.userinfo.UserInfosSection

class AnimatedContentLambda(
    private val state: AvatarState
) {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        UserInfosSection(
            modifier = Modifier.fillMaxSize(),
            state = state.userInfos
        )
    }
}
