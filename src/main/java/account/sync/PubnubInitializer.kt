package account.sync

import com.selmenix.data.managers.SharedPrefs
import com.pubnub.api.enums.PNLogVerbosity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class PubnubInitializer(
    userManager: UserSync,
    sharedPref: SharedPrefs,
    pubnubAuthManager: PubnubAuthCoordinator
) {
    private val mutablePubnubState = MutableStateFlow<PubnubState>(PubnubState.PubnubStateInit)

    private var logVerbosity = PNLogVerbosity.NONE
    /**
     * There is no replay buffer, so events emitted while nothing collects are dropped.
     */
    private val eventBusFlow = MutableSharedFlow<Any>()
}
