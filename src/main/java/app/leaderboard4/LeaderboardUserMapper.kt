package app.leaderboard4

import app.competition.league.CompetitionDivisionMapper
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
import app.model.card.CardMapper
import app.util.text.BoolConverter
import leaderboard.mapping.LeaderboardTypeMapper
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * Turns the GraphQL User into a UserModel, filling defaults wherever league, period or competition
 * data is absent.
 */
class LeaderboardUserMapper(
    private val getLeaderboardArchiveMapper: LeaderboardArchiveMapper,
    val userPeriodCompetitionLeagueMapper: CompetitionMapper
) {

    fun mapUser(user: User) : UserModel {


        // Rankings that RankingMapper turns into null are dropped.
        val personnalRanking = user.rankings.mapNotNull {
            RankingMapper.toPersonnalRanking(it.ranking)
        }
        // Every archive is kept. An archive without periodCompetitionDivision gets null
        // competitionInfo.
        val personnalRankingArchives = user.rankingsArchives.map {
            val rankingId = it.rankingArchiveLight.rankingId
            val rankingType = it.rankingArchiveLight.rankingType
            val value = it.rankingArchiveLight.points
            val coins = it.rankingArchiveLight.coins
            val betsWon = it.rankingArchiveLight.betsWon
            val betsLost = it.rankingArchiveLight.betsLost
            val finalRank = it.rankingArchiveLight.rank
            val finalDay = it.rankingArchiveLight.day
            // This inner it is the division entry and shadows the archive. Missing logos become an
            // empty UserCompetitionDivisionLogos.
            val periodCompetitionDivision = it.rankingArchiveLight.periodCompetitionDivision?.let {
                CompetitionLeagueArchive(
                    periodUserArchiveId = it.id,
                    rank = it.competitionLeague.rank,
                    divisionName = it.competitionDivision.name,
                    icons = it.competitionDivision.logo?.competitionDivisionLogos?.mapLabels()
                        ?: UserCompetitionDivisionLogos(),
                    promoteVideoUrl = it.competitionLeague.promoteAnim,
                    demoteVideoUrl = it.competitionLeague.demoteAnim
                )
            }
            UserPersonnalRankingArchive(
                rankingId = rankingId,
                rankingType = LeaderboardTypeMapper.toRankingType(rankingType),
                value = value,
                coins = coins,
                betsWon = betsWon,
                betsLost = betsLost,
                finalRank = finalRank,
                finalDay = finalDay,
                competitionInfo = periodCompetitionDivision

            )
        }
        // Archives whose mapArchive result is null, having no leaderboard challenge, are left out.
        // The list can therefore be shorter than the source.
        val leaderboardRankingsArchives = user.leaderboardRankingsArchives.mapNotNull {
            getLeaderboardArchiveMapper.mapArchive(
                it.rankingArchiveDetail
            )
        }
        val league = user.league
        // With no league at all, the id falls back to "1".
        val validCompetitionLeagueId = league?.id ?: "1"
        // Each league keeps its position in the list as its index
        val competitionLeagues = league?.competitionLeagues?.mapIndexed { index, item ->
            val competitionLeague = item.competitionLeague
            // The first argument is the list position, not the level. Three leagues get indexes 0,
            // 1 and 2 whatever their levels are.
            CompetitionLeague(
                index,
                competitionLeague.level,
                competitionLeague.divisions.map {
                    CompetitionDivisionMapper.toDivision(it.competitionDivision)
                }
            )
        } ?: emptyList()
        val seasonName = league?.season?.name
        // With no period, the no-argument LeaguePeriod is used.
        val leaguePeriod = league?.period?.let {
            LeaguePeriod(it.number, it.endDate)
        } ?: LeaguePeriod()
        // With no league timezone, this falls back to the device's default zone ID string.
        val validTimezone = league?.timezone ?: ZoneId.systemDefault().toString()
        // leaderboards, unlockedAssets and lockedAssets are always empty here. flags is true only
        // when the server sends true. pendingRewardsCount is 0 when absent.
        return UserModel(
            publicId = user.publicId,
            telsaTo = BoolConverter.toBoolean(user.telsaTo),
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
            dates = user.dates.mapNotNull {
                // Only the yyyy-MM-dd form parses. Any exception drops that entry, so bad dates
                // shrink the list rather than failing the whole user.
                try {
                    LocalDate.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                } catch (e: Exception) {
                    null
                }
            },
            betsCount = user.betsCount,
            betsWon = user.betsWon,
            betsLost = user.betsLost,
            winStreak = user.winStreak,
            bestWinStreak = user.bestWinStreak,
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
                period = leaguePeriod
            ),
            rankings = personnalRanking,
            leaderboards = emptyList(),
            rankingsArchives = personnalRankingArchives,
            leaderboardRankingsArchives = leaderboardRankingsArchives,
            notificationStops = user.notificationStops,
            periodCompetitionLeague = user.periodCompetitionInfo?.userPeriodCompetitionLeague?.let {
                // periodCompetitionLeague is null when the league is absent or mapFragment finds no
                // division.
                userPeriodCompetitionLeagueMapper.mapFragment(it)
            },
            referringOfferId = user.referringOffer?.id,
            isBanned = user.isBanned,
            isOnboarded = user.isOnboarded,
            flags = UserFlags(user.flags?.isUsingNewCoreMechanics == true),
            pendingRewardsCount = user.pendingRewardsCount ?: 0,
            clubSubscription = user.clubSubscription?.let {
                // Null when the user has no club subscription.
                ClubSubscription(it.level, it.expirationDate)
            },
            avatarFrameType = mapTier(user.avatarFrame)
        )
    }
}
