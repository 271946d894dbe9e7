package account.sync

import com.selmenix.data.managers.SharedPrefs
import com.pubnub.api.PubNub
import com.pubnub.api.UserId
import com.pubnub.api.enums.PNLogVerbosity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class PubnubInitializer(
    private val userManager: UserSync,
    sharedPref: SharedPrefs,
    pubnubAuthManager: PubnubAuthCoordinator
) {
    private val mutablePubnubState = MutableStateFlow<PubnubState>(PubnubState.PubnubStateInit)

    private var logVerbosity = PNLogVerbosity.NONE
    /**
     * There is no replay buffer, so events emitted while nothing collects are dropped.
     */
    private val eventBusFlow = MutableSharedFlow<Any>()

    private var client: PubNub? = null

    /**
     * The PubNub client, made on first use for the current user from the settings selmenix.pubnub.origin,
     * .subscribeKey, .publishKey and .secure; null while they name no server or key.
     */
    val pubnub: PubNub? get() = getPubNub()

    fun getPubNub(): PubNub? {
        client?.let { return it }
        val origin = System.getProperty("selmenix.pubnub.origin") ?: return null
        val subscribeKey = System.getProperty("selmenix.pubnub.subscribeKey") ?: return null
        // PubNub takes no empty user id, so there is no client before the user is known.
        val userId = userManager.getUser().publicId.takeIf { it.isNotEmpty() } ?: return null
        return PubNub.create(UserId(userId), subscribeKey) {
            publishKey = System.getProperty("selmenix.pubnub.publishKey", "")
            this.origin = origin
            secure = System.getProperty("selmenix.pubnub.secure", "true").toBoolean()
            logVerbosity = this@PubnubInitializer.logVerbosity
        }.also { client = it }
    }

    /** The channel groups the user is to listen on, for the PubNub connection to subscribe. */
    val channelGroups = MutableStateFlow<Set<String>>(emptySet())

    /** A null group is skipped; subscribing to a group already held changes nothing. */
    fun subscribeChannelsGroup(channelGroup: String?) {
        if (channelGroup != null) channelGroups.value = channelGroups.value + channelGroup
    }
}
