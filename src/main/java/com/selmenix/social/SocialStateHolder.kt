package com.selmenix.social

import account.sync.UserSync
import app.launch.LaunchController
import app.game.ExperimentManager
import kotlinx.coroutines.flow.MutableStateFlow

class SocialStateHolder(
    val authManager: LaunchController,
    val userManager: UserSync,
    val experimentManager: ExperimentManager
) {
    val _isDeepLinkReady = MutableStateFlow(false)
    /**
     * Same MutableStateFlow instance, so holders of this reference can also write it.
     */
    val isDeepLinkReady: MutableStateFlow<Boolean> = _isDeepLinkReady
}
