package com.selmenix.social

import account.sync.UserSync
import app.launch.LaunchController
import app.game.ExperimentManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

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

    /** The same flag, read-only: the Compose main screen shows once it is true. */
    val readonlyFlag: StateFlow<Boolean> = _isDeepLinkReady.asStateFlow()
}
