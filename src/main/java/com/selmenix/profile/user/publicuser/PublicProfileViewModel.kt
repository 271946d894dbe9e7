/*
 * Holds the public profile screen's state and rebuilds it whenever the loaded profile, the club
 * card dialog flag, the user or the club membership changes. One-off effects, either an error or
 * an avatar presentation, go out through sendUiEffect. Collections started in init run on
 * Dispatchers.Default in viewModelScope and stop with it. Removing a friend goes through
 * onSettingsClick, then removeFriendDismiss or removeFriendConfirmation, and the confirmation
 * deletes the friend and reloads the profile.
 */
package com.selmenix.profile.user.publicuser

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.logging.Analytics
import app.modal.BottomSheetController
import app.modal.BottomSheetEvent
import app.profile.friends.PublicProfileLoader
import app.profile.model.ProfileData
import app.publicprofile.PublicProfileUiState
import app.ui4.launchCollection
import account.sync.UserSync as UserManager
import clubcard.ClubCardDialogUiState
import clubcard.ClubCardUiState
import clubcard.ClubCardUiStateMapper
import clubcard.ClubCardFormatter.formatDate
import clubcard.ClubCardFormatter.formatHashLabel
import club.ClubSubscriptionManager
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import friends2.FriendRequestNotifier
import friends2.FriendsRepository2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.presentation.toPresentationState
import app.tracking.ProfileOrigin
import app.user.FriendshipStatus
import org.threeten.bp.LocalDate

class PublicProfileViewModel(
    private val appContext: Context,
    private val friendsManager: FriendsRepository2,
    private val bottomSheetController: BottomSheetController,
    private val seenFriendReceiveRequestManager: FriendRequestNotifier,
    internal val profileManager: PublicProfileLoader,
    userManager: UserManager,
    clubCardConverter: ClubCardUiStateMapper,
    clubManager: ClubSubscriptionManager,
    private val trackingService: Analytics.TrackingEventListener
) : ViewModelBase<PublicProfileUiState, PublicProfileState>(PublicProfileUiState()) {

    /**
     * Club card dialog flag: onCardClubClick sets it true, onDismissClubCardDialog sets it false,
     * and the combine below copies it into showClubCardDialog.
     */
    val loadingState = MutableStateFlow(false)

    init {
        // Only an OnDelete dismiss event closes the remove-friend dialog; every other event is
        // collected and ignored.
        bottomSheetController.dismissEventsFlow
            .onEach {
                if (it == BottomSheetEvent.OnDelete) {
                    viewModelScope.launch(Dispatchers.Default) {
                        updateUiState { copy(openDialog = false) }
                    }
                }
            }
            .launchCollection(viewModelScope, Dispatchers.Default)
        // Records a profile open once for each profile the loader publishes.
        profileManager.profileFlow.filterNotNull()
            .onEach { trackingService.openProfile(it) }
            .launchCollection(viewModelScope, Dispatchers.Default)
        // Emits nothing until every source has emitted once, with null profiles filtered out;
        // after that any change rebuilds the state. The user value is unused and only triggers a
        // rebuild. Each rebuild also marks the shown user's friend request as seen.
        combine(
            profileManager.profileFlow.filterNotNull(),
            loadingState,
            userManager.userFlow,
            clubManager.membershipFlow
        ) { profile, isLoading, _, isMember ->
            seenFriendReceiveRequestManager.markRequestSeen(profile.user.infos.publicId)
            // For example, a user with three new cards gives showCardsTab true and cardsNumber 3;
            // with none, the tab is hidden.
            val hasNewCards = profile.user.infos.newCards.isNotEmpty()

            updateUiState {
                buildUiState(
                    profile = profile,
                    showCardsTab = hasNewCards,
                    isLoading = isLoading,
                    isMember = isMember
                )
            }
        }
            .launchCollection(viewModelScope, Dispatchers.Default)
    }

    private fun PublicProfileUiState.buildUiState(
        profile: ProfileData,
        showCardsTab: Boolean,
        isLoading: Boolean,
        isMember: Boolean
    ): PublicProfileUiState {
        val owner = profile.user
        val cardNumber = owner.infos.newCards.size
        // A missing serial or picture becomes an empty string. A missing start date falls back to
        // LocalDate.now().
        val cardUiState = with(owner.infos) {
            ClubCardUiState(
                name = name,
                createdDate = formatDate(clubSubscription?.startedAt?.toLocalDate() ?: LocalDate.now()),
                serialNumber = clubSubscription?.serial?.let(::formatHashLabel) ?: "",
                avatar = avatar2d ?: ""
            )
        }
        // Fields not set here, such as openDialog, keep their current values. The get banner shows
        // only to non-members.
        return copy(
            publicUser = owner,
            showCardsTab = showCardsTab,
            cardsNumber = cardNumber,
            showClubCardDialog = isLoading,
            clubCardDialog = ClubCardDialogUiState(
                showGetBanner = isMember.not(),
                card = cardUiState
            )
        )
    }

    fun loadProfile(publicId: String, origin: ProfileOrigin) {
        // Runs SendFriendRequestLambda for this id and origin; removeFriendConfirmation repeats
        // the call after a successful deletion.
        viewModelScope.launch { SendFriendRequestLambda(this@PublicProfileViewModel, publicId, origin)() }
    }

    /** Drops the loader's profile, so the profile loaded on return is published anew even when unchanged. */
    fun refreshProfile() {
        viewModelScope.launch { app.publicprofile.resetStateCoroutine(this@PublicProfileViewModel) }
    }

    /** Settings on a friend's profile asks to remove the friend. */
    fun onSettingsClick() {
        // Nothing happens unless the shown user's status is Added.
        if (uiStateFlow.value.publicUser?.friendsStatus == FriendshipStatus.Added) {
            viewModelScope.launch { app.publicprofile.updateUiStateCoroutine(this@PublicProfileViewModel) }
        }
    }

    fun removeFriendDismiss() = updateUiState { copy(openDialog = false) }

    /** Closes the dialog and deletes the friend; on success the profile is loaded again with its new status. */
    fun removeFriendConfirmation() {
        // The dialog is closed first, so it also closes when no profile is loaded and the next
        // line returns.
        removeFriendDismiss()
        val profile = profileManager.profileFlow.value ?: return
        viewModelScope.launch {
            // Uses the profile captured before launching for both the deletion and the reload's
            // origin; on failure the ErrorState effect is sent instead.
            friendsManager.deleteFriend(profile.user.infos.publicId)
                .onSuccess {
                    Analytics.logEvent("remove_friend", null)
                    SendFriendRequestLambda(this@PublicProfileViewModel, profile.user.infos.publicId, profile.origin)()
                }
                .onFailure { sendUiEffect(PublicProfileState.ErrorState) }
        }
    }

    fun onAvatarClick() {
        // Does nothing until a public user is in the state.
        val user = uiStateFlow.value.publicUser ?: return
        sendUiEffect(PublicProfileState.DisplayBranodor(user.toPresentationState(appContext)))
    }

    fun onCardClubClick() {
        loadingState.value = true
    }

    fun onDismissClubCardDialog() {
        loadingState.value = false
    }
}
