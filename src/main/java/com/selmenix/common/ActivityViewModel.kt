package com.selmenix.common

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import account.sync.UserSync
import api.ServerState
import app.competition.models.UserModel as User
import com.selmenix.common.versionoutdated.VersionOutdatedActivity
import com.selmenix.data.managers.SharedPrefs
import deeplink.DeepLink
import deeplink.ScreenType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.RankingInfo

/**
 * State of the main activity: a queue of UI events that the activity handles one at a time and
 * reports back, the deep links that reach it from notifications and attribution, the signed-in
 * user, and a queue of actions for the tabs, each handed back by the tab that handles it. The
 * server's states ([serverStates], from the GraphQL client's error dispatcher) open the update and
 * downtime screens.
 */
class ActivityViewModel(
    private val sharedPrefs: SharedPrefs,
    private val userSync: UserSync,
    serverStates: Flow<ServerState> = emptyFlow(),
) : ViewModel() {

    sealed class UiEvent {
        data class BottomNavVisibility(val isVisible: Boolean) : UiEvent()
        object OpenOnboarding : UiEvent()
        object AddFriendPopup : UiEvent()
        data class ErrorInfo(val InfoType: InfoType) : UiEvent()
        object AddSquadPopup : UiEvent()
        object RegisterAttribution : UiEvent()
        data class ShowMessage(val message: String) : UiEvent()
        object ShowInfoDialog : UiEvent()
        object RequestReview : UiEvent()
        data class ShowWeeklySummary(val ranking: RankingInfo) : UiEvent()
        object ShowTimeout : UiEvent()
        data class ShowVersionOutdated(val versionInfo: VersionOutdatedActivity.UpdateType) : UiEvent()
        data class SetProfileBadge(val showBadge: Boolean) : UiEvent()
        object ShowOtp : UiEvent()
        object RestartApp : UiEvent()
        data class DeepLinkEvent(val deepLink: DeepLink) : UiEvent()
        data class OpenSquad(val deepLink: DeepLink) : UiEvent()
        data class JoinSquad(val deepLink: DeepLink) : UiEvent()
    }

    enum class InfoType { ADD_FRIEND_ERROR_LEAGUE, UNKNOWN_ERROR }

    private val _uiEvents = MutableStateFlow<List<UiEvent>>(listOf(UiEvent.RegisterAttribution))
    val uiEvents: StateFlow<List<UiEvent>> = _uiEvents

    /**
     * Actions for the visible tab: Refresh reloads it, RefreshAndReload also reloads the games
     * screen on its next resume, ScreenSelected opens a page of the profile tab.
     */
    sealed class Action {
        object Refresh : Action()
        object RefreshAndReload : Action()
        data class ScreenSelected(val screen: ScreenType) : Action()
    }

    private val _actions = MutableStateFlow<List<Action>>(emptyList())

    fun actions(): StateFlow<List<Action>> = _actions

    /** The tab that handled the action hands it back, and it leaves the queue. */
    fun dispatch(action: Action) {
        _actions.update { it - action }
    }

    private fun post(action: Action) {
        _actions.update { it + action }
    }

    val user: LiveData<User> = userSync.user.asLiveData()

    init {
        serverStates.onEach {
            when (it) {
                ServerState.UpdateRecommended -> send(UiEvent.ShowVersionOutdated(VersionOutdatedActivity.UpdateType.RECOMMANDED))
                ServerState.UpdateRequired -> send(UiEvent.ShowVersionOutdated(VersionOutdatedActivity.UpdateType.REQUIRED))
                ServerState.Unavailable, is ServerState.Maintenance -> send(UiEvent.ShowTimeout)
                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    fun currentUser(): LiveData<User> = user

    private fun send(event: UiEvent) {
        _uiEvents.update { it + event }
    }

    fun onUiEventHandled(event: UiEvent) {
        _uiEvents.update { it - event }
    }

    /**
     * A user whose token was cleared while away goes back through onboarding.
     */
    fun onScreenResumed() {
        if (sharedPrefs.getUserToken().isEmpty() && UiEvent.OpenOnboarding !in _uiEvents.value) {
            send(UiEvent.OpenOnboarding)
        }
    }

    /**
     * Onboarding ended with a signed-in user: the main screen starts again with that user.
     */
    fun onActivityResultOk() {
        send(UiEvent.RestartApp)
    }

    fun handleBundle(bundle: Bundle) {
        deepLinkOf(bundle.getString("screen"), bundle.getString("id"))?.let { send(UiEvent.DeepLinkEvent(it)) }
    }

    fun onNotificationUri(uri: Uri) {
        deepLinkOf(uri.host, uri.lastPathSegment)?.let { send(UiEvent.DeepLinkEvent(it)) }
    }

    /**
     * Attribution data names the screen in deep_link_value and its id in deep_link_sub1.
     */
    fun onConversionData(data: Map<String, Any>?) {
        deepLinkOf(data?.get("deep_link_value")?.toString(), data?.get("deep_link_sub1")?.toString())
            ?.let { send(UiEvent.DeepLinkEvent(it)) }
    }

    /**
     * A squad detail link offers to join the squad; chat and activity links open the squad.
     */
    fun openSquadFromDeepLink(deepLink: DeepLink) {
        send(if (deepLink.screenType == ScreenType.SQUAD_DETAIL) UiEvent.JoinSquad(deepLink) else UiEvent.OpenSquad(deepLink))
    }

    fun openProfileStats() {
        post(Action.ScreenSelected(ScreenType.PROFILE_STATS))
    }

    fun openAvatar() {
        post(Action.ScreenSelected(ScreenType.AVATAR))
    }

    fun openProfileDressing() {
        post(Action.ScreenSelected(ScreenType.PROFILE_DRESSING))
    }

    /** A screen asked for from a tab goes through the activity as a deep link: it selects its tab. */
    fun openScreen(screen: ScreenType) {
        send(UiEvent.DeepLinkEvent(DeepLink(screen, "")))
    }

    fun refresh() {
        post(Action.Refresh)
    }

    /** Back from the shop, the coins changed: the tabs refresh and the games screen reloads. */
    fun dismissShop() {
        post(Action.RefreshAndReload)
    }

    /** Fetches the user again, so the coin totals that every tab shows follow. */
    fun refreshCoins() {
        viewModelScope.launch { userSync.refreshUser() }
    }

    /** The phone number was verified: the user is fetched again with it. */
    fun onDefaultOtpVerified() = refreshCoins()

    /** The account of the phone number was recovered: the main screen starts again with it. */
    fun onRecoverOtpVerified() = send(UiEvent.RestartApp)

    /** The user's new name was saved: the user is fetched again with it. */
    fun onNameSaved() = refreshCoins()

    /** The avatar editor was left: the user, and the avatar every tab shows, are fetched again as saved. */
    fun resetAvatarState() = refreshCoins()

    /** A card pack was bought and opened: the user, with the diamonds spent, is fetched again. */
    fun onPackOpened() = refreshCoins()

    fun showServerError() {
        send(UiEvent.ErrorInfo(InfoType.UNKNOWN_ERROR))
    }

    fun showMessage(message: String) {
        send(UiEvent.ShowMessage(message))
    }

    /** A weekly reward waits to be claimed: the profile tab's badge in the bottom bar shows it. */
    fun showWeeklyReward() {
        send(UiEvent.SetProfileBadge(true))
    }

    /** The profile tab is seen: its badge in the bottom bar goes. */
    fun onScreenVisible() {
        send(UiEvent.SetProfileBadge(false))
    }

    /** The games screen asks the activity for the store review prompt. */
    fun handleGamesRequest() {
        send(UiEvent.RequestReview)
    }

    private fun deepLinkOf(screen: String?, id: String?): DeepLink? {
        val type = ScreenType.entries.firstOrNull { it.name.equals(screen, ignoreCase = true) } ?: return null
        return DeepLink(type, id.orEmpty())
    }
}
