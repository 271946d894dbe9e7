/*
 * Builds the app's UserModel from a GraphQL User. mapUser copies most scalar fields directly and
 * converts nested lists through RankingMapper, LeaderboardArchiveMapper, AssetsMapper, CardMapper
 * and RewardMapper. It hands the period competition fragment to CompetitionMapper. Rankings and
 * leaderboard archives that their mappers cannot convert are dropped, so one bad entry does not
 * fail the whole user. Leaderboards, unlocked and locked assets and the league's competition
 * leagues are always empty.
 */
package app.leaderboard4

import app.competition.league.CompetitionLeague
import app.competition.models.AssetsMapper
import app.competition.models.ClubSubscription
import app.competition.models.CompetitionLeagueArchive
import app.competition.models.LeaguePeriod
import app.competition.models.RankingMapper
import app.competition.models.UserCompetitionDivisionLogos
import app.competition.models.UserFlags
import app.competition.models.UserLeagueModel
import app.competition.models.UserModel
import app.competition.models.UserPersonnalRankingArchive
import app.graphql2.User
import app.reward3.Reward
import app.reward3.RewardMapper
import app.model.card.CardMapper
import app.util.orFalse
import leaderboard.mapping.toLeaderboardType
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

class LeaderboardUserMapper(
    private val getLeaderboardArchiveMapper: LeaderboardArchiveMapper,
    val userPeriodCompetitionLeagueMapper: CompetitionMapper
) {

    fun mapUser(user: User) : UserModel {


        // RankingMapper returns null for rankings it cannot convert, and mapNotNull drops those,
        // so this list can be shorter than user.rankings.
        val personnalRanking = user.rankings.mapNotNull {
            RankingMapper.toPersonnalRanking(it.ranking)
        }
        // Every archive is kept, one output per input; only its competition league part is
        // optional.
        val personnalRankingArchives = user.rankingsArchives.map {
            val rankingId = it.rankingArchiveLight.rankingId
            val rankingType = it.rankingArchiveLight.rankingType
            val value = it.rankingArchiveLight.points
            val coins = it.rankingArchiveLight.coins
            val betsWon = it.rankingArchiveLight.betsWon
            val betsLost = it.rankingArchiveLight.betsLost
            val finalRank = it.rankingArchiveLight.rank
            val finalDay = it.rankingArchiveLight.day
            // The inner it shadows the archive and is the period division. The archive's
            // competitionLeague stays null when that division is absent, and missing division
            // logos fall back to empty logos.
            val periodCompetitionDivision = it.rankingArchiveLight.periodCompetitionDivision?.let {
                CompetitionLeagueArchive(
                    periodId = it.id,
                    leagueRank = it.competitionLeague.rank,
                    divisionName = it.competitionDivision.name,
                    divisionIcon = it.competitionDivision.logo?.competitionDivisionLogos?.mapLabels()
                        ?: UserCompetitionDivisionLogos(),
                    promoteAnimationUrl = it.competitionLeague.promoteAnim,
                    demoteAnimationUrl = it.competitionLeague.demoteAnim
                )
            }
            UserPersonnalRankingArchive(
                rankingId = rankingId,
                rankingType = rankingType.toLeaderboardType(),
                points = value,
                coins = coins,
                betsWon = betsWon,
                betsLost = betsLost,
                rank = finalRank,
                day = finalDay,
                competitionLeague = periodCompetitionDivision

            )
        }
        // mapArchive gives null for archives whose ranking is not a leaderboard, so those are
        // filtered out here.
        val leaderboardRankingsArchives = user.leaderboardRankingsArchives.mapNotNull {
            getLeaderboardArchiveMapper.mapArchive(
                it.rankingArchiveDetail
            )
        }
        val league = user.league
        // With no league, the id falls back to the literal "1" and the timezone below falls back
        // to the device's default zone id, so UserLeagueModel always gets non-null values.
        val validCompetitionLeagueId = league?.id ?: "1"
        // The league fragment carries no competition leagues, season or period: those stay empty.
        val competitionLeagues = emptyList<CompetitionLeague>()
        val seasonName: String? = null
        val leaguePeriod = LeaguePeriod()
        val validTimezone = league?.timezone ?: ZoneId.systemDefault().toString()
        // League rewards are numbered by position: with two rewards the first gets index 0 and the
        // second 1, and a missing rewards list gives no rewards. A flags object that is absent or
        // has a null isUsingNewCoreMechanics gives false, and a missing pending request count
        // becomes 0.
        return UserModel(
            publicId = user.publicId,
            telsaTo = user.telsaTo.orFalse(),
            name = user.name,
            region = user.region,
            preferredRegion = user.preferredRegion,
            language = user.language,
            bankroll = user.bankroll,
            xp = user.xp,
            isTroll = user.isTroll,
            nextLevelXp = user.nextLevelXp,
            diamonds = user.diamonds,
            weekDiamondDays = user.weekDiamondDays,
            weekDiamondDaysUnlocked = user.weekDiamondDaysUnlocked,
            // Dates that fail to parse are skipped
            dates = user.weekDaysPlayed.mapNotNull {
                // Any exception is caught here, not only format errors, and the entry becomes null
                // for mapNotNull to drop.
                try {
                    LocalDate.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                } catch (e: Exception) {
                    null
                }
            },
            winRate = user.winRate,
            betsCount = user.betsCount,
            betsWon = user.betsWonCount,
            phone = user.phone,
            friendsCount = user.friendsCount,
            isModerator = user.isModerator,
            bestRank = user.bestRank,
            avatar2d = user.avatar2d,
            createdAt = user.createdAt,
            cardsCount = user.cardsCount,
            diamondsLocked = user.diamondsLocked,
            bestDivision = user.bestDivision,
            bestLevel = user.bestLevel,
            assets = user.assets.map {
                AssetsMapper.toUserAssetsModel(it.userAsset)
            },
            unlockedAssets = emptyList(),
            lockedAssets = emptyList(),
            newCards = user.newCards.map { newCard ->
                newCard.userCard.let(CardMapper::toCardItem)
            },
            referringCount = user.referredCount,
            referClaimIn = user.referredClaim,
            league = UserLeagueModel(
                validCompetitionLeagueId = validCompetitionLeagueId,
                validTimezone = validTimezone,
                competitionLeagues = competitionLeagues,
                seasonName = seasonName,
                period = leaguePeriod,
                rewards = league?.rewards.orEmpty().mapIndexed { index, reward ->
                    Reward(index, reward.rankingReward.gifts.map { RewardMapper.fromMissionReward(it.gift) }, reward.rankingReward.rank)
                },
            ),
            rankings = personnalRanking,
            leaderboards = emptyList(),
            rankingsArchives = personnalRankingArchives,
            leaderboardRankingsArchives = leaderboardRankingsArchives,
            notificationStops = user.notificationStops,
            periodCompetitionLeague = user.periodCompetitionInfos?.userPeriodCompetitionLeague?.let {
                // periodCompetitionLeague is null when the league is absent or mapFragment finds no
                // division.
                userPeriodCompetitionLeagueMapper.mapFragment(it)
            },
            flags = UserFlags(user.flags?.isUsingNewCoreMechanics == true),
            clubSubscription = user.clubSubscription?.let {
                // A missing club subscription stays null. Otherwise startedAt goes through
                // h90.h_2, and its result is paired with the serial.
                ClubSubscription(it.serial, h90.h_2(it.startedAt))
            },
            avatarFrameType = mapTier(user.avatarFrame),
            level = user.level,
            canClaimSelmeNix = user.canClaimSelmeNix,
            canClaimSelmeNixAds = user.canClaimSelmeNixAds,
            competitionInfos = user.competitionInfos?.hasPastPeriodRewardsToClaim,
            pendingDranoVioRequestsCount = user.dranoVioRequestReceivedCount ?: 0,
        )
    }
}
