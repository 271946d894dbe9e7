/*
 * Turns a CompetitionLeagueFragment into LeagueDetailsDivisions. Each entry in the current
 * period's division list becomes a PeriodDivision that carries the division's id, name and logos,
 * its two reward lists and its two gift-lock lists. The league's own fields are then copied
 * across, and its three colours are parsed by ColorParser. Absent lists map to empty lists and
 * absent logo URLs to empty strings.
 */
package app.competition.mapper

import app.graphql2.CompetitionLeagueFragment
import app.gift.model.toGiftLock
import app.reward3.RewardListMapper
import lastmessage.ColorParser
import league.model.CompetitionDivision
import league.model.CompetitionDivisionLogos
import league.model.LeagueDetailsDivisions
import league.model.PeriodDivision

class CompetitionFragmentMapper(
    val competitionDivisionMapper: CompetitionDivisionMapper
) {

    fun map(fragment: CompetitionLeagueFragment): LeagueDetailsDivisions {
        // Division order follows the fragment's list, and a null list gives an empty divisions
        // list rather than an error.
        val divisions = fragment.currentPeriodCompetitionDivisions?.map {
            val periodDivision = it.periodCompetitionDivision
            val division = periodDivision.competitionDivision.competitionDivision
            // Each missing logo size becomes an empty string, and a missing logo block falls back
            // to CompetitionDivisionLogos() with its defaults.
            val competitionDivision = CompetitionDivision(
                id = division.id,
                name = division.name,
                icon =  division.logo?.competitionDivisionLogos?.let { logos ->
                    CompetitionDivisionLogos(
                        small = logos.small ?: "",
                        medium = logos.medium ?: "",
                        large = logos.large ?: ""
                    )
                } ?: CompetitionDivisionLogos()
            )
            // The fragment's reward maps to endOfPeriodReward and its progressReward to
            // entryReward, with each item passing through RewardListMapper.toReward.
            val endOfPeriodReward =  periodDivision.reward?.map{ item ->
                RewardListMapper.toReward(item.reward)
            } ?: emptyList()
            val entryReward =  periodDivision.progressReward?.map{ item ->
                RewardListMapper.toReward(item.reward)
            } ?: emptyList()
            // progressGifts feed gifts and gifts feed endOfPeriodGifts. mapNotNull drops any lock
            // for which toGiftLock returns null, so three locks with one such lock give a list of
            // two.
            val gifts = periodDivision.progressGifts?.giftLocks?.mapNotNull{ item ->
                item.giftLock.toGiftLock()
            } ?: emptyList()
            val endOfPeriodGifts = periodDivision.gifts?.giftLocks?.mapNotNull{ item ->
                item.giftLock.toGiftLock()
            } ?: emptyList()
            // nbPlayers is stored as userCount, while nbPlayerPoint and reachedOnce keep their
            // names.
            PeriodDivision(
                division = competitionDivision,
                endOfPeriodReward = endOfPeriodReward,
                entryReward = entryReward,
                gifts = gifts,
                endOfPeriodGifts = endOfPeriodGifts,
                userCount = periodDivision.nbPlayers,
                nbPlayerPoint = periodDivision.nbPlayerPoint,
                reachedOnce = periodDivision.reachedOnce
            )
        } ?: emptyList()
        // nextLeagueName and previousLeagueName receive the neighbouring leagues' names, and are
        // null when that league is absent. A missing banner or logo becomes an empty string.
        return LeagueDetailsDivisions(
            divisions = divisions,
            nextLeagueName = fragment.nextCompetitionLeague?.name,
            previousLeagueName = fragment.previousCompetitionLeague?.name,
            name = fragment.name,
            id = fragment.id,
            rank = fragment.rank,
            banner = fragment.banner ?: "",
            usersCount = fragment.usersCount,
            logoUrl = fragment.logo?.large ?: "",
            bannerTextColor = ColorParser.parse(fragment.bannerTextColor),
            backgroundColor = ColorParser.parse(fragment.backgroundColor),
            accentColor = ColorParser.parse(fragment.accentColor),
            maxNorneFenCoins = fragment.maxNorneFenCoins
        )
    }
}
