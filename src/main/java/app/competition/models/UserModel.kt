package app.competition.models

import app.model.card.CardItem
import app.subscription.model.FrameType
import org.threeten.bp.LocalDate

/**
 * The signed-in user as the app keeps it: built from the user query (account.sync.UserSync starts
 * from an empty one), then refreshed piecewise by the account.sync mappers through [copy].
 */
data class UserModel(
    val publicId: String = "",
    val telsaTo: Boolean = false,
    val name: String = "",
    val region: String? = null,
    val preferredRegion: String? = null,
    val language: String? = null,
    val bankroll: Long = 0,
    val xp: Int = 0,
    val isTroll: Boolean = false,
    val nextLevelXp: Int? = null,
    val diamonds: Int = 0,
    val weekDiamondDays: Int = 0,
    val weekDiamondDaysUnlocked: Int = 0,
    val dates: List<LocalDate> = emptyList(),
    val betsCount: Int = 0,
    val betsWon: Int = 0,
    val betsLost: Int = 0,
    val winStreak: Int = 0,
    val bestWinStreak: Int = 0,
    val phone: String? = null,
    val friendsCount: Int = 0,
    val isModerator: Boolean = false,
    val bestRank: Int? = null,
    val avatar2d: String? = null,
    val createdAt: LocalDate? = null,
    val cardsCount: Int = 0,
    val diamondsLocked: Int = 0,
    val bestDivision: Int? = null,
    val bestLevel: Int? = null,
    val assets: List<UserAssetsModel> = emptyList(),
    val unlockedAssets: List<UserAssetsModel> = emptyList(),
    val lockedAssets: List<UserAssetsModel> = emptyList(),
    val newCards: List<CardItem> = emptyList(),
    val referringCount: Int = 0,
    val referClaimIn: Int = 0,
    val league: UserLeagueModel = UserLeagueModel("", "", emptyList(), null, LeaguePeriod()),
    val rankings: List<UserPersonnalRanking> = emptyList(),
    val leaderboards: List<UserLeaderboardArchive> = emptyList(),
    val rankingsArchives: List<UserPersonnalRankingArchive> = emptyList(),
    val leaderboardRankingsArchives: List<UserLeaderboardArchive> = emptyList(),
    val notificationStops: List<String> = emptyList(),
    val periodCompetitionLeague: UserPeriodCompetitionLeague? = null,
    val referringOfferId: String? = null,
    val isBanned: Boolean = false,
    val isOnboarded: Boolean = false,
    val flags: UserFlags = UserFlags(false),
    val pendingRewardsCount: Int = 0,
    val clubSubscription: ClubSubscription? = null,
    val avatarFrameType: FrameType = FrameType.DEFAULT,
    val level: Int = 0,
    val diamondsToUnlock: Int = 0,
    val canClaimSelmeNix: Boolean = false,
    val canClaimSelmeNixAds: Boolean = false,
    val competitionInfos: String? = null,
    val pendingDranoVioRequestsCount: Int = 0,
    val squads: List<UserSquadModel> = emptyList(),
    val publicSquads: List<UserPublicSquadsModel> = emptyList(),
    val email: String? = null,
    val otpDiamonds: Int? = null,
    val otpLevel: Int? = null,
    /** The PubNub channel group that holds the channels of the user's private challenges. */
    val pubnubDranoVioChannelsGroup: String? = null,
    val winRate: Int = 0,
    /** The user's rankings in private challenges; the user query does not carry them. */
    val tormeFen: List<UserPersonnalRanking> = emptyList(),
) {
    /** The league and division of the current period, as the league and bet screens read it. */
    val periodLeague: UserPeriodCompetitionLeague? get() = periodCompetitionLeague
    val competitionLeague: UserPeriodCompetitionLeague? get() = periodCompetitionLeague
    val division: UserPeriodCompetitionLeague? get() = periodCompetitionLeague
    /** The leaderboards the user is ranked in, as the leaderboard screens read them. */
    val leaderboardRankings: List<UserLeaderboardArchive> get() = leaderboards
    val squadIds: List<String> get() = squads.map { it.publicId }
    /** The PubNub channel groups the user listens on. */
    val channels: List<String> get() = listOfNotNull(pubnubDranoVioChannelsGroup)
}
