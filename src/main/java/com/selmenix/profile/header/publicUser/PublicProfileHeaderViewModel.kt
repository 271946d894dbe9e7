/*
 * Builds the header state for another user's public profile screen. The init block combines six
 * flows (the loaded profile, friends, sent requests, the repository's pending requests, the debug
 * flag and hashed local contacts). On every emission it maps them into one PublicProfileHeaderUi,
 * or resets to the default state while no profile is loaded. When the contacts repository starts
 * empty, it also loads and hashes the device contacts once, which feeds the contacts flow used for
 * the local-name lookup. trackProfileOpened reads the current profile snapshot, sends an analytics
 * event and records a friend-request context derived from where the profile was opened.
 */
package com.selmenix.profile.header.publicUser

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.button.ButtonType
import clubcard.ClubCardFormatter
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import app.contacts.ContactModel
import app.contacts.ContactSyncViewModel
import app.contacts.ContactsRepository
import app.debug.DebugFlags
import flows.launchCollection
import frames.toFrameType
import app.friends.FriendRequestData
import app.friends.FriendSearchMode
import friends.FriendModel
import friends.FriendShipModel
import friends.FriendsManager
import friends2.FriendsRepository
import friends.resolveRelationshipFromFriends
import headerevents.PublicProfileHeaderEvent
import app.image.transform.ImageUrlBuilder
import invitation.toInvitationOrigin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.tracking.ProfileOrigin
import numbers.orZero
import app.profile.model.ProfileData
import app.profile2.ClubCardData
import app.profile2.ImageSource
import app.profile2.ProfileAvatarState
import app.profile2.ProfileHeaderSummaryUi
import app.profile2.PublicProfileHeaderUi
import app.profile2.Rankings
import app.profile.friends.PublicProfileLoader
import app.inputs.RankingType
import app.referral2.InvitationOriginValue
import app.referral2.SendFriendInvitationEvent
import app.logging.Analytics
import unnamed.withSuffix
import username.resolveNameType
import app.user.FriendshipStatus

/**
 * Starts from a default PublicProfileHeaderUi until the combined flow first emits; getCoreMechanic
 * is only read in init and is not kept as a property.
 */
internal class PublicProfileHeaderViewModel(
    private val appContext: Context,
    private val friendsManager: FriendsManager,
    private val friendReceiveRequestManager: FriendsRepository,
    getCoreMechanic: DebugFlags,
    private val profileManager: PublicProfileLoader,
    private val trackingService: Analytics.TrackingEventListener,
    private val localContactManager: ContactsRepository,
    private val localHashedContactManager: ContactSyncViewModel,
) : ViewModelBase<PublicProfileHeaderUi, PublicProfileHeaderEvent>(PublicProfileHeaderUi()) {

    init {
        // Add sync with hash contact
        if (localContactManager.contacts.value.isEmpty()) {
            // Running in viewModelScope cancels the load with the view model; the IO dispatcher
            // keeps the contact read and hashing off the main thread.
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val list = localContactManager.loadContacts()
                    localHashedContactManager.hashContacts(list)
                }
            }
        }

        val isFriendUserPendingFlow = friendReceiveRequestManager.pendingFlow
        // The vararg form of combine hands back an untyped array, so each cast below depends on
        // the position of its flow in this call. Nothing is emitted until every one of the six
        // flows has produced a value.
        combine(
            profileManager.profileFlow,
            friendsManager.friendsFlow,
            friendsManager.requestsFlow,
            isFriendUserPendingFlow,
            getCoreMechanic.debugEnabledUpdates,
            localHashedContactManager.contacts,
        ) { params ->
            val data = params[0] as ProfileData?
            val allFriends = params[1] as List<FriendModel>
            val allSentFriendRequest = params[2] as List<FriendShipModel>
            val allReceivedFriendRequest = params[3] as List<FriendShipModel>
            val isDebugEnabled = params[4] as Boolean
            val allLocalContact = params[5] as List<ContactModel>
            // A null profile means nothing is loaded yet, so the whole state falls back to its
            // default.
            if (data != null) {
                val publicUser = data.user
                val userInfos = publicUser.infos

                // One builder for both images, only the suffix changes between the two urls
                val imageUrlBuilder = ImageUrlBuilder(userInfos.avatar2d.orEmpty())
                // The resize is set once and applies to both URLs built from this builder.
                imageUrlBuilder.addResize(512)
                imageUrlBuilder.suffix = "-nobg.png"
                val bodyImage = imageUrlBuilder.buildUrl()
                imageUrlBuilder.suffix = "-onlybg.jpg"
                val backgroundImage = imageUrlBuilder.buildUrl()
                val profileAvatarState = ProfileAvatarState(false, bodyImage, backgroundImage)

                // Works out the relationship by looking up the viewed user's publicId in the
                // friend list and the two request lists.
                val mappedStatus = resolveRelationshipFromFriends(
                    userInfos.publicId,
                    allFriends,
                    allSentFriendRequest,
                    allReceivedFriendRequest,
                )

                val origin = data.origin
                // Profiles opened from the general ranking, challenges or a public squad never
                // show the friend card, whatever the relationship.
                val addFriendClubCard = if (
                    origin == ProfileOrigin.GeneralRanking ||
                    origin == ProfileOrigin.Challenges ||
                    origin == ProfileOrigin.PublicSquad
                ) {
                    null
                } else {
                    // Each status picks a card. NONE gives an add button, PENDING gives a
                    // secondary pending button, RECEIVED gives ignore (secondary) plus accept, and
                    // FRIEND shows no card.
                    when (mappedStatus) {
                        FriendshipStatus.NONE -> {
                            ClubCardData.ClubCardPlaceholder(
                                ctaButton = ClubCardData.ProfileLinkEvent(
                                    text = appContext.getString(R.string.friends_addAsFriend)
                                )
                            )
                        }
                        FriendshipStatus.PENDING -> {
                            ClubCardData.ClubCardPlaceholder(
                                ctaButton = ClubCardData.ProfileLinkEvent(
                                    text = appContext.getString(R.string.friends_invitationPending),
                                    buttonType = ButtonType.Secondary,
                                )
                            )
                        }
                        FriendshipStatus.RECEIVED -> {
                            ClubCardData.SelectionItemWithSub(
                                ctaButton = ClubCardData.ProfileLinkEvent(
                                    text = appContext.getString(R.string.friends_common_ignore),
                                    buttonType = ButtonType.Secondary,
                                ),
                                secondButton = ClubCardData.ProfileLinkEvent(
                                    text = appContext.getString(R.string.common_accept),
                                )
                            )
                        }
                        FriendshipStatus.FRIEND -> {
                            null
                        }
                    }
                }

                val rankings: Rankings
                // With debug off, the header shows the legacy league ranking next to the position
                // of the first League-type ranking, or a null position when the user has no such
                // ranking.
                if (!isDebugEnabled) {
                    val legacyLeagueRanking = userInfos.legacyLeagueRanking
                    val leagueRanking = userInfos.rankings
                        .map { it.ranking }
                        .firstOrNull { it.rankingType == RankingType.League }
                    rankings = Rankings.SimpleRanking(legacyLeagueRanking, leagueRanking?.position)
                } else {
                    // With debug on, the header shows the division logo, title and rank. Any
                    // missing link in the nullable chain yields an empty string, and a missing
                    // rank becomes 0 before the "e" suffix is added.
                    val divisionUi = ProfileHeaderSummaryUi(
                        image = ImageSource.Async(
                            userInfos.periodCompetitionInfos?.division?.league?.logo?.url.orEmpty()
                        ),
                        title = userInfos.periodCompetitionInfos?.division?.title?.text.orEmpty(),
                        rank = withSuffix(userInfos.divisionRank.orZero(), "e"),
                    )
                    // League points default to 0 when competition info is absent and are shown as
                    // plain text beside the short label.
                    val leaguePointsUi = ProfileHeaderSummaryUi(
                        image = ImageSource.Icon(R.drawable.ic_league_points_l),
                        title = userInfos.periodCompetitionInfos?.leaguePoints.orZero().toString(),
                        rank = appContext.getString(R.string.common_league_points_short)
                    )
                    rankings = Rankings.DivisionRanking(divisionUi, leaguePointsUi)
                }
                // Collects one badge per ranking, skipping rankings whose competition has no badge
                // image.
                val badges = userInfos.rankings.mapNotNull { it.ranking.competition.badge?.image }

                val phone = userInfos.phone
                // Takes the first device contact whose phone number equals the profile phone
                // exactly; no normalisation happens here, so the same number in a different format
                // does not match.
                val localName = allLocalContact.find { contact -> contact.phoneNumber == phone }
                val uiState = PublicProfileHeaderUi(
                    isLoading = false,
                    publicName = userInfos.name,
                    localName = localName?.name,
                    publicId = userInfos.publicId,
                    profileAvatarState = profileAvatarState,
                    currencyCoin = userInfos.diamonds,
                    currencyBill = userInfos.bankroll.coerceAtLeast(0L),
                    rankings = rankings,
                    clubCard = addFriendClubCard,
                    achievements = badges,
                    hasTelsaTo = userInfos.telsaTo == true,
                    clubSubscriptionSerial = userInfos.clubSubscription?.let { ClubCardFormatter.formatHashLabel(it.serial) },
                    userNameTextType = userInfos.avatarFrame.toFrameType().resolveNameType(
                        hasTelsaTo = userInfos.telsaTo ?: false,
                        hasClubSubscription = userInfos.clubSubscription != null,
                    ),
                )
                // Replaces the entire state instead of merging, so every field must be set above.
                updateUiState { uiState }
            } else {
                updateUiState { PublicProfileHeaderUi() }
            }
        }.launchCollection(viewModelScope, Dispatchers.Default)
    }

    /**
     * Reads the current profile value rather than waiting for one, so calling this before the
     * profile loads sends nothing and records nothing.
     */
    suspend fun trackProfileOpened() {
        val model = profileManager.profileFlow.value ?: return

        val origin = model.origin
        trackingService.sendEvent(SendFriendInvitationEvent(
            source = InvitationOriginValue.Profile,
            profileOrigin = origin.toInvitationOrigin(),
        ))

        // Maps the origin to a search mode. For example, SquadFromPlayMatch gives SQUAD and Search
        // gives SEARCH, and any origin not listed falls back to PROFILE.
        val value = when (origin) {
            ProfileOrigin.SquadFromConfrontationReports,
            ProfileOrigin.SquadFromPlayMatch                -> FriendSearchMode.SQUAD
            ProfileOrigin.GeneralRanking,
            ProfileOrigin.LeagueFromConfrontationReports,
            ProfileOrigin.LeagueFromPlayMatch               -> FriendSearchMode.LEADERBOARD
            ProfileOrigin.Search                            -> FriendSearchMode.SEARCH
            ProfileOrigin.Challenges                        -> FriendSearchMode.DEEPLINK
            else                                            -> FriendSearchMode.PROFILE
        }

        // Stores the search mode against the viewed user's publicId, so a friend request sent
        // afterwards carries the context the profile was opened from.
        friendsManager.replaceRequest(
            model.user.infos.publicId,
            FriendRequestData(value, null),
        )
    }
}
