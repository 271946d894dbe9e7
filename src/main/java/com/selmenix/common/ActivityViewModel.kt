package com.selmenix.common

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.selmenix.common.versionoutdated.VersionOutdatedActivity
import com.selmenix.data.managers.SharedPrefs
import deeplink.DeepLink
import deeplink.ScreenType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import model.RankingInfo

/**
 * State of the main activity: a queue of UI events that the activity handles one at a time and
 * reports back, and the deep links that reach it from notifications and attribution.
 */
class ActivityViewModel(private val sharedPrefs: SharedPrefs) : ViewModel() {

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
     * The profile screen the profile tab is asked to open, null when none is pending.
     */
    val profileScreen = MutableStateFlow<ScreenType?>(null)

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
        profileScreen.value = ScreenType.PROFILE_STATS
    }

    fun openAvatar() {
        profileScreen.value = ScreenType.AVATAR
    }

    fun openProfileDressing() {
        profileScreen.value = ScreenType.PROFILE_DRESSING
    }

    private fun deepLinkOf(screen: String?, id: String?): DeepLink? {
        val type = ScreenType.entries.firstOrNull { it.name.equals(screen, ignoreCase = true) } ?: return null
        return DeepLink(type, id.orEmpty())
    }
}
