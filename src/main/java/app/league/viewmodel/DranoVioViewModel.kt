/*
 * Builds the settings screen state for the challenge with the given public id from the
 * repository's challenge list, the current user and the friends list. Two sub-flows pair that
 * challenge with their own loading flags, one for the chat sheet and one for the settings sheet.
 * createUiStateFlow merges both into one DranoVioSettingsState. Outside helpers write the exposed
 * MutableStateFlow flags, and each change re-emits the state.
 */
package app.league.viewmodel

import account.sync.UserSync
import app.challenge.sheet.DranoVioBottomSheetUiState
import app.lifecycle.BaseViewModel
import app.telnovan.TormeFenRepository
import app.ui4.formatKiloOneDecimal
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import friends2.FriendModel
import friends2.FriendsRepository2
import friends2.getRankingScore
import friends2.hasChallengeEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapNotNull
import squad.ImageUrls
import user.social.UserSocialService

internal class DranoVioViewModel @AssistedInject constructor(
    @Assisted val challengePublicId: String,
    internal val dranoVioManager: TormeFenRepository,
    private val userManager: UserSync,
    private val friendsManager: FriendsRepository2,
    internal val dranoVioSettingsApiClient: UserSocialService,
) : BaseViewModel<DranoVioSettingsState, ChallengeEvent>(DranoVioSettingsState()) {

    /**
     * These flags are written from outside the class, and toggling either one re-emits chatsFlow
     * with the latest challenge.
     */
    internal val isChatsLoading = MutableStateFlow(false)
    internal val isChatsRefreshing = MutableStateFlow(false)
    /**
     * Emits nothing until a challenge with challengePublicId appears in challengesFlow. If it
     * later disappears, mapNotNull drops the update and the last sheet state stays.
     */
    private val chatsFlow = combine(
        dranoVioManager
            .challengesFlow
            .mapNotNull { challenges -> challenges.firstOrNull { it.publicId == challengePublicId } },
        isChatsRefreshing,
        isChatsLoading,
    ) { challenge, isRefreshing, isLoading ->
        DranoVioBottomSheetUiState(
            isRefreshing = isRefreshing,
            name = challenge.name,
            asset = challenge.logo,
            playersCount = challenge.usersCount,
            challengeId = challenge.publicId,
            showInfoText = null,
            isLoading = isLoading,
        )
    }

    internal val isSettingsLoading = MutableStateFlow(false)
    internal val isSettingsSaving = MutableStateFlow(false)
    /**
     * Same shape as chatsFlow, but isSettingsSaving fills isRefreshing and isSettingsLoading fills
     * isLoading.
     */
    private val settingsFlow = combine(
        dranoVioManager
            .challengesFlow
            .mapNotNull { challenges -> challenges.firstOrNull { it.publicId == challengePublicId } },
        isSettingsSaving,
        isSettingsLoading,
    ) { challenge, isRefreshing, isLoading ->
        DranoVioBottomSheetUiState(
            isRefreshing = isRefreshing,
            name = challenge.name,
            asset = challenge.logo,
            playersCount = challenge.usersCount,
            challengeId = challenge.publicId,
            showInfoText = null,
            isLoading = isLoading,
        )
    }

    /**
     * combine emits only once all five sources have produced a value. The avatars are the friends
     * in this challenge sorted by ranking score, followed by the user's avatar, capped at four.
     * With five matching friends the user's avatar is cut; with two it comes third.
     */
    override fun createUiStateFlow(): Flow<DranoVioSettingsState> =
        combine(
            dranoVioManager
                .challengesFlow
                .mapNotNull { challenges -> challenges.firstOrNull { it.publicId == challengePublicId } },
            userManager.userFlow,
            friendsManager.friendsStateFlow,
            chatsFlow,
            settingsFlow,
        ) { challenge, user, friends, chat, settings ->

            val avatarUrls = friends
                .filter { it.hasChallengeEntry(challenge.id) }
                .sortedWith(ChatItemComparator())
                .map { ImageUrls.avatarImageUrl(it.avatar2d) }
                .let { (it + listOf(ImageUrls.avatarImageUrl(user.avatar2d))).take(4) }

            // The user is admin when the challenge owner id equals their public id. The badge
            // appears only above four players: 4 gives null, while 5 shows the formatted count.
            DranoVioSettingsState(
                isAdmin = challenge.ownerId == user.publicId,
                imageUrls = avatarUrls,
                badgeText = challenge.usersCount.formatKiloOneDecimal().takeIf { challenge.usersCount > 4 },
                title = challenge.name,
                // Notifications count as enabled unless this challenge's chat channel is in the user's stop list
                isNotificationsEnable = user.notificationStops.none { it == "private_challenge.${challengePublicId}.chat" },
                showNotificationsSection = challenge.pubnubChannelId != null,
                chatSettings = chat,
                settings = settings,
            )
        }


    /**
     * Orders friends ascending by the ranking score each computes for its own public id, so lower
     * scores come first among the avatars.
     */
    class ChatItemComparator : Comparator<FriendModel> {
        override fun compare(first: FriendModel, second: FriendModel): Int {
            return compareValues(
                first.getRankingScore(first.publicId),
                second.getRankingScore(second.publicId)
            )
        }
    }

    /**
     * Dagger supplies the injected repositories and services, so callers pass only the challenge
     * public id.
     */
    @AssistedFactory
    interface DranoVioViewModelFactory {
        fun create(challengePublicId: String): DranoVioViewModel
    }
}
