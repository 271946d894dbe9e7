package account.sync

import com.selmenix.data.managers.SharedPrefs
import com.pubnub.api.PubNub
import com.selmenix.squad.settings.notifications.NotifType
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

    fun subscribe(channels: List<String>, channelGroups: List<String>) {
        getPubNub()?.subscribe(channels = channels, channelGroups = channelGroups)
    }

    /**
     * Leaves the private-squad channels of squads not in [squadIds], then subscribes to those of the
     * given squads, leaving out the ones the user stopped.
     */
    fun init(squadIds: List<String>) {
        val kept = squadIds.flatMap { id -> NotifType.values().map { it.getTypeString(id) } }
        val left = getPubNub()?.getSubscribedChannels().orEmpty().filter { it.startsWith("squads.") && it !in kept }
        if (left.isNotEmpty()) getPubNub()?.unsubscribe(channels = left)
        subscribeOrUnsubscribeNotifs(squadIds, userManager.getUser().notificationStops)
    }

    /** Each squad's chat and activity channel is subscribed unless it is in [stoppedNotifs]. */
    fun subscribeOrUnsubscribeNotifs(squadIds: List<String>, stoppedNotifs: List<String>) {
        val (stopped, open) = squadIds.flatMap { id -> NotifType.values().map { it.getTypeString(id) } }
            .partition { it in stoppedNotifs }
        if (stopped.isNotEmpty()) getPubNub()?.unsubscribe(channels = stopped)
        if (open.isNotEmpty()) subscribe(open, emptyList())
    }

    /** After a change of the user's notification stops: the squads' channels follow the stops, and the challenges' group is listened on. */
    fun syncNotifications(squadIDs: List<String>, pubnubChannelForChallenges: String?) {
        subscribeOrUnsubscribeNotifs(squadIDs, userManager.getUser().notificationStops)
        subscribeChannelsGroup(pubnubChannelForChallenges)
    }

    /** A null group is skipped; subscribing to a group already held changes nothing. */
    fun subscribeChannelsGroup(channelGroup: String?) {
        if (channelGroup != null) channelGroups.value = channelGroups.value + channelGroup
    }
}
