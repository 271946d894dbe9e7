/*
 * Maps a User to and from the keyed reader and writer field by field, with RESPONSE_KEYS as the
 * shared contract. b stores each value in a nullable local chosen by the index G0 returns, then
 * builds User, and a writes the same 47 keys in list order. bankroll and createdAt go through
 * adapters that customScalarAdapters.f looks up by BigIntScalar.bigIntScalar and
 * DateScalar.dateScalar. Nested objects are delegated to other adapters imported under aliases, so
 * the names used below differ from the objects' own names. A new field needs a key, a local, a
 * branch, a constructor argument and a write, all kept in step.
 */
package app.graphql2

import app.input.adapters.StateEnumAdapter
import app.inputs.AvatarFrame
import app.inputs.BigIntScalar
import app.inputs.DateScalar
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.graphql2.SerialAdapter4 as ClubSubscriptionAdapter
import app.graphql2.UserProfileAdapter3 as LeagueAdapter3
import app.graphql2.TypenameFragmentAdapter5 as RankingAdapter
import app.graphql2.RankingAdapter9 as AssetAdapter
import app.graphql2.PastRewardsAdapter as CompetitionInfosAdapter
import app.graphql2.RankingArchiveFragImpl_ResponseAdapter as LeaderboardRankingsArchiveAdapter
import app.graphql2.TypenameAdapter5 as RankingsArchiveAdapter
import app.graphql2.FragmentWrapperAdapter2 as NewCardAdapter
import app.graphql2.ItemWrapperAdapter2 as PeriodCompetitionInfosAdapter
import app.graphql2.CoreMechanicsAdapter as FlagsAdapter2

/**
 * Reads and writes User. Renaming a Kotlin property does not change the key on the wire.
 */
object PlayerProfileAdapter2 : b_2<User> {

    /**
     * The position of each key is its branch number in b: publicId is 0, and avatarFrame, the 47th
     * entry, is 46. Inserting a key anywhere but the end shifts every later index, so every branch
     * after it must be renumbered; appending needs only a new branch.
     */
    val RESPONSE_KEYS = listOf(
        "publicId",
        "telsaTo",
        "name",
        "region",
        "preferredRegion",
        "language",
        "bankroll",
        "xp",
        "isTroll",
        "nextLevelXp",
        "diamonds",
        "weekDiamondDays",
        "weekDiamondDaysUnlocked",
        "weekDaysPlayed",
        "winRate",
        "betsCount",
        "level",
        "division",
        "betsWonCount",
        "phone",
        "friendsCount",
        "isModerator",
        "bestRank",
        "avatar2d",
        "isAvatar2dDefault",
        "createdAt",
        "cardsCount",
        "diamondsLocked",
        "bestDivision",
        "bestLevel",
        "assets",
        "newCards",
        "referredCount",
        "referredClaim",
        "league",
        "rankings",
        "rankingsArchives",
        "leaderboardRankingsArchives",
        "notificationStops",
        "periodCompetitionInfos",
        "canClaimSelmeNix",
        "canClaimSelmeNixAds",
        "flags",
        "competitionInfos",
        "dranoVioRequestReceivedCount",
        "clubSubscription",
        "avatarFrame",
    )

    /**
     * Each branch assigns only its own local, so the order in which indices arrive does not
     * matter; User is built once, after the loop ends.
     */
    override fun b(reader: g_2, customScalarAdapters: q_2): User {
        var __publicId: String? = null
        var __telsaTo: Boolean? = null
        var __name: String? = null
        var __region: String? = null
        var __preferredRegion: String? = null
        var __language: String? = null
        var __bankroll: Long? = null
        var __xp: Int? = null
        var __isTroll: Boolean? = null
        var __nextLevelXp: Int? = null
        var __diamonds: Int? = null
        // These three snake_case locals differ from both their keys and the User parameters; only
        // the branch index links them.
        var __week_diamond_days: Int? = null
        var __week_diamond_days_unlocked: Int? = null
        var __week_days_played: List<String>? = null
        var __winRate: Int? = null
        var __betsCount: Int? = null
        var __level: Int? = null
        var __division: Int? = null
        var __betsWonCount: Int? = null
        var __phone: String? = null
        var __friendsCount: Int? = null
        var __isModerator: Boolean? = null
        var __bestRank: Int? = null
        var __avatar2d: String? = null
        var __isAvatar2dDefault: Boolean? = null
        var __createdAt: scalars.LocalDate? = null
        var __cardsCount: Int? = null
        var __diamondsLocked: Int? = null
        var __bestDivision: Int? = null
        var __bestLevel: Int? = null
        // __assets holds UserInfo.Asset, a type from UserInfo rather than User, unlike the other
        // nested lists.
        var __assets: List<UserInfo.Asset>? = null
        var __newCards: List<User.NewCard>? = null
        var __referredCount: Int? = null
        var __referredClaim: Int? = null
        var __league: User.League? = null
        var __rankings: List<User.Ranking>? = null
        var __rankingsArchives: List<User.RankingsArchive>? = null
        var __leaderboardRankingsArchives: List<User.LeaderboardRankingsArchive>? = null
        var __notificationStops: List<String>? = null
        var __periodCompetitionInfos: User.PeriodCompetitionInfos? = null
        var __canClaimSelmeNix: Boolean? = null
        var __canClaimSelmeNixAds: Boolean? = null
        var __flags: User.Flags? = null
        var __competitionInfos: User.CompetitionInfos? = null
        var __dranoVioRequestReceivedCount: Int? = null
        var __clubSubscription: User.ClubSubscription? = null
        var __avatarFrame: AvatarFrame? = null
        // Each pass handles one index; a result outside 0..46 falls to else and ends the loop. If
        // the same index comes twice, the later value replaces the earlier one.
        while (true) {
            when(reader.G0(RESPONSE_KEYS)) {
                0 -> {
                    // publicId and name go through d_2.a and reach User with !!, while region,
                    // preferredRegion, language, phone and avatar2d go through d_2.i and are
                    // passed on as read; the choice of reader lines up with whether User gets the
                    // value with !!.
                    __publicId = d_2.a.b(reader, customScalarAdapters)
                }

                1 -> {
                    // Booleans split the same way: telsaTo and isAvatar2dDefault use d_2.l and may
                    // stay null, while isTroll, isModerator and both canClaimSelmeNix flags use
                    // d_2.f and are required.
                    __telsaTo = d_2.l.b(reader, customScalarAdapters)
                }

                2 -> {
                    __name = d_2.a.b(reader, customScalarAdapters)
                }

                3 -> {
                    __region = d_2.i.b(reader, customScalarAdapters)
                }

                4 -> {
                    __preferredRegion = d_2.i.b(reader, customScalarAdapters)
                }

                5 -> {
                    __language = d_2.i.b(reader, customScalarAdapters)
                }

                6 -> {
                    // bankroll uses whatever adapter customScalarAdapters.f returns for
                    // BigIntScalar.bigIntScalar, requested as Long; a writes it with the same
                    // lookup, so both directions depend on that one registration.
                    __bankroll = customScalarAdapters.f<Long>(BigIntScalar.bigIntScalar).b(reader, customScalarAdapters)
                }

                7 -> {
                    // Required Int counts such as xp, diamonds, winRate, friendsCount and
                    // referredClaim all read through d_2.b and end with !! in the User call.
                    __xp = d_2.b.b(reader, customScalarAdapters)
                }

                8 -> {
                    __isTroll = d_2.f.b(reader, customScalarAdapters)
                }

                9 -> {
                    // nextLevelXp, bestRank, bestDivision, bestLevel and
                    // dranoVioRequestReceivedCount are optional Ints, unlike xp and level,
                    // and reach User without !!.
                    __nextLevelXp = d_2.k.b(reader, customScalarAdapters)
                }

                10 -> {
                    __diamonds = d_2.b.b(reader, customScalarAdapters)
                }

                11 -> {
                    __week_diamond_days = d_2.b.b(reader, customScalarAdapters)
                }

                12 -> {
                    __week_diamond_days_unlocked = d_2.b.b(reader, customScalarAdapters)
                }

                13 -> {
                    // weekDaysPlayed is a required list of strings; notificationStops at index 38
                    // uses the identical d_2.a(d_2.a) expression.
                    __week_days_played = d_2.a(d_2.a).b(reader, customScalarAdapters)
                }

                14 -> {
                    __winRate = d_2.b.b(reader, customScalarAdapters)
                }

                15 -> {
                    __betsCount = d_2.b.b(reader, customScalarAdapters)
                }

                16 -> {
                    __level = d_2.b.b(reader, customScalarAdapters)
                }

                17 -> {
                    __division = d_2.b.b(reader, customScalarAdapters)
                }

                18 -> {
                    __betsWonCount = d_2.b.b(reader, customScalarAdapters)
                }

                19 -> {
                    __phone = d_2.i.b(reader, customScalarAdapters)
                }

                20 -> {
                    __friendsCount = d_2.b.b(reader, customScalarAdapters)
                }

                21 -> {
                    __isModerator = d_2.f.b(reader, customScalarAdapters)
                }

                22 -> {
                    __bestRank = d_2.k.b(reader, customScalarAdapters)
                }

                23 -> {
                    __avatar2d = d_2.i.b(reader, customScalarAdapters)
                }

                24 -> {
                    __isAvatar2dDefault = d_2.l.b(reader, customScalarAdapters)
                }

                25 -> {
                    // createdAt goes through the adapter for DateScalar.dateScalar and is typed
                    // LocalDate. It is required, so a missing date fails the whole read.
                    __createdAt = customScalarAdapters.f<scalars.LocalDate>(DateScalar.dateScalar).b(reader, customScalarAdapters)
                }

                26 -> {
                    __cardsCount = d_2.b.b(reader, customScalarAdapters)
                }

                27 -> {
                    __diamondsLocked = d_2.b.b(reader, customScalarAdapters)
                }

                28 -> {
                    __bestDivision = d_2.k.b(reader, customScalarAdapters)
                }

                29 -> {
                    __bestLevel = d_2.k.b(reader, customScalarAdapters)
                }

                30 -> {
                    // assets reads through AssetAdapter, the local alias of RankingAdapter9,
                    // wrapped by d_2.c with true and then by d_2.a for the list; newCards,
                    // rankings and both archive lists use the same nesting.
                    __assets = d_2.a(d_2.c(AssetAdapter, true)).b(reader, customScalarAdapters)
                }

                31 -> {
                    // newCards come from FragmentWrapperAdapter2 under the alias NewCardAdapter.
                    __newCards = d_2.a(d_2.c(NewCardAdapter, true)).b(reader, customScalarAdapters)
                }

                32 -> {
                    __referredCount = d_2.b.b(reader, customScalarAdapters)
                }

                33 -> {
                    __referredClaim = d_2.b.b(reader, customScalarAdapters)
                }

                34 -> {
                    // league is a single nullable object: UserProfileAdapter3, imported as
                    // LeagueAdapter3, is wrapped by d_2.c with false and then by d_2.b instead of
                    // d_2.a. flags, competitionInfos and clubSubscription use the same false-flag
                    // nesting.
                    __league = d_2.b(d_2.c(LeagueAdapter3, false)).b(reader, customScalarAdapters)
                }

                35 -> {
                    // rankings use TypenameFragmentAdapter5 through the alias RankingAdapter.
                    __rankings = d_2.a(d_2.c(RankingAdapter, true)).b(reader, customScalarAdapters)
                }

                36 -> {
                    // rankingsArchives use TypenameAdapter5 (alias RankingsArchiveAdapter), while
                    // leaderboardRankingsArchives at index 37 use
                    // RankingArchiveFragImpl_ResponseAdapter, so the two archive lists have
                    // separate element adapters.
                    __rankingsArchives = d_2.a(d_2.c(RankingsArchiveAdapter, true)).b(reader, customScalarAdapters)
                }

                37 -> {
                    __leaderboardRankingsArchives = d_2.a(d_2.c(LeaderboardRankingsArchiveAdapter, true)).b(reader, customScalarAdapters)
                }

                38 -> {
                    __notificationStops = d_2.a(d_2.a).b(reader, customScalarAdapters)
                }

                39 -> {
                    // periodCompetitionInfos is the only single object wrapped with d_2.c and
                    // true; its adapter is ItemWrapperAdapter2 under the alias
                    // PeriodCompetitionInfosAdapter, and the same flag is repeated in a.
                    __periodCompetitionInfos = d_2.b(d_2.c(PeriodCompetitionInfosAdapter, true)).b(reader, customScalarAdapters)
                }

                40 -> {
                    __canClaimSelmeNix = d_2.f.b(reader, customScalarAdapters)
                }

                41 -> {
                    __canClaimSelmeNixAds = d_2.f.b(reader, customScalarAdapters)
                }

                42 -> {
                    // flags come from CoreMechanicsAdapter, imported as FlagsAdapter2.
                    __flags = d_2.b(d_2.c(FlagsAdapter2, false)).b(reader, customScalarAdapters)
                }

                43 -> {
                    // competitionInfos come from PastRewardsAdapter, imported as
                    // CompetitionInfosAdapter.
                    __competitionInfos = d_2.b(d_2.c(CompetitionInfosAdapter, false)).b(reader, customScalarAdapters)
                }

                44 -> {
                    __dranoVioRequestReceivedCount = d_2.k.b(reader, customScalarAdapters)
                }

                45 -> {
                    // clubSubscription comes from SerialAdapter4, imported as
                    // ClubSubscriptionAdapter.
                    __clubSubscription = d_2.b(d_2.c(ClubSubscriptionAdapter, false)).b(reader, customScalarAdapters)
                }

                46 -> {
                    // avatarFrame is the last key; StateEnumAdapter is wrapped by d_2.b directly,
                    // without d_2.c, and the local ends up an AvatarFrame or null.
                    __avatarFrame = d_2.b(StateEnumAdapter).b(reader, customScalarAdapters)
                }

                else -> break
            }
        }
        // The !! arguments throw NullPointerException when their key was absent or read as null,
        // so one missing required field fails the whole User. telsaTo, region, preferredRegion,
        // language, nextLevelXp, phone, bestRank, avatar2d, isAvatar2dDefault, bestDivision,
        // bestLevel, league, periodCompetitionInfos, flags, competitionInfos,
        // dranoVioRequestReceivedCount, clubSubscription and avatarFrame are passed as
        // they are and may be null.
        return User(
            publicId = __publicId!!,
            telsaTo = __telsaTo,
            name = __name!!,
            region = __region,
            preferredRegion = __preferredRegion,
            language = __language,
            bankroll = __bankroll!!,
            xp = __xp!!,
            isTroll = __isTroll!!,
            nextLevelXp = __nextLevelXp,
            diamonds = __diamonds!!,
            weekDiamondDays = __week_diamond_days!!,
            weekDiamondDaysUnlocked = __week_diamond_days_unlocked!!,
            weekDaysPlayed = __week_days_played!!,
            winRate = __winRate!!,
            betsCount = __betsCount!!,
            level = __level!!,
            division = __division!!,
            betsWonCount = __betsWonCount!!,
            phone = __phone,
            friendsCount = __friendsCount!!,
            isModerator = __isModerator!!,
            bestRank = __bestRank,
            avatar2d = __avatar2d,
            isAvatar2dDefault = __isAvatar2dDefault,
            createdAt = __createdAt!!,
            cardsCount = __cardsCount!!,
            diamondsLocked = __diamondsLocked!!,
            bestDivision = __bestDivision,
            bestLevel = __bestLevel,
            assets = __assets!!,
            newCards = __newCards!!,
            referredCount = __referredCount!!,
            referredClaim = __referredClaim!!,
            league = __league,
            rankings = __rankings!!,
            rankingsArchives = __rankingsArchives!!,
            leaderboardRankingsArchives = __leaderboardRankingsArchives!!,
            notificationStops = __notificationStops!!,
            periodCompetitionInfos = __periodCompetitionInfos,
            canClaimSelmeNix = __canClaimSelmeNix!!,
            canClaimSelmeNixAds = __canClaimSelmeNixAds!!,
            flags = __flags,
            competitionInfos = __competitionInfos,
            dranoVioRequestReceivedCount = __dranoVioRequestReceivedCount,
            clubSubscription = __clubSubscription,
            avatarFrame = __avatarFrame,
        )
    }

    /**
     * Writes all 47 keys in RESPONSE_KEYS order, passing each key name to W just before its value,
     * with no check for null properties. Every value goes through the same adapter expression as
     * the matching branch in b, so the two sides stay symmetric only while both are changed
     * together.
     */
    override fun a(writer: h_2, customScalarAdapters: q_2, value: User) {
        writer.W("publicId")
        d_2.a.a(writer, customScalarAdapters, value.publicId)
        writer.W("telsaTo")
        d_2.l.a(writer, customScalarAdapters, value.telsaTo)
        writer.W("name")
        d_2.a.a(writer, customScalarAdapters, value.name)
        writer.W("region")
        d_2.i.a(writer, customScalarAdapters, value.region)
        writer.W("preferredRegion")
        d_2.i.a(writer, customScalarAdapters, value.preferredRegion)
        writer.W("language")
        d_2.i.a(writer, customScalarAdapters, value.language)
        writer.W("bankroll")
        // bankroll goes through the adapter customScalarAdapters.f returns for
        // BigIntScalar.bigIntScalar, the same one b uses at index 6.
        customScalarAdapters.f<Long>(BigIntScalar.bigIntScalar).a(writer, customScalarAdapters, value.bankroll)
        writer.W("xp")
        d_2.b.a(writer, customScalarAdapters, value.xp)
        writer.W("isTroll")
        d_2.f.a(writer, customScalarAdapters, value.isTroll)
        writer.W("nextLevelXp")
        d_2.k.a(writer, customScalarAdapters, value.nextLevelXp)
        writer.W("diamonds")
        d_2.b.a(writer, customScalarAdapters, value.diamonds)

        // The User properties are camelCase here while b's locals are snake_case; the key on the
        // wire is the string passed to W.
        writer.W("weekDiamondDays")
        d_2.b.a(writer, customScalarAdapters, value.weekDiamondDays)

        writer.W("weekDiamondDaysUnlocked")
        d_2.b.a(writer, customScalarAdapters, value.weekDiamondDaysUnlocked)

        writer.W("weekDaysPlayed")
        d_2.a(d_2.a).a(writer, customScalarAdapters, value.weekDaysPlayed)
        writer.W("winRate")
        d_2.b.a(writer, customScalarAdapters, value.winRate)

        writer.W("betsCount")
        d_2.b.a(writer, customScalarAdapters, value.betsCount)
        writer.W("level")
        d_2.b.a(writer, customScalarAdapters, value.level)
        writer.W("division")
        d_2.b.a(writer, customScalarAdapters, value.division)
        writer.W("betsWonCount")
        d_2.b.a(writer, customScalarAdapters, value.betsWonCount)
        writer.W("phone")
        d_2.i.a(writer, customScalarAdapters, value.phone)
        writer.W("friendsCount")
        d_2.b.a(writer, customScalarAdapters, value.friendsCount)
        writer.W("isModerator")
        d_2.f.a(writer, customScalarAdapters, value.isModerator)
        writer.W("bestRank")
        d_2.k.a(writer, customScalarAdapters, value.bestRank)
        writer.W("avatar2d")
        d_2.i.a(writer, customScalarAdapters, value.avatar2d)
        writer.W("isAvatar2dDefault")
        d_2.l.a(writer, customScalarAdapters, value.isAvatar2dDefault)
        writer.W("createdAt")
        // createdAt uses the DateScalar.dateScalar adapter from customScalarAdapters, matching
        // index 25 in b.
        customScalarAdapters.f<scalars.LocalDate>(DateScalar.dateScalar).a(writer, customScalarAdapters, value.createdAt)
        writer.W("cardsCount")
        d_2.b.a(writer, customScalarAdapters, value.cardsCount)
        writer.W("diamondsLocked")
        d_2.b.a(writer, customScalarAdapters, value.diamondsLocked)
        writer.W("bestDivision")
        d_2.k.a(writer, customScalarAdapters, value.bestDivision)
        writer.W("bestLevel")
        d_2.k.a(writer, customScalarAdapters, value.bestLevel)
        writer.W("assets")
        // Nested lists and objects below reuse the exact wrappers and flags from b, index by
        // index: true for assets, newCards, rankings, both archive lists and
        // periodCompetitionInfos; false for league, flags, competitionInfos and clubSubscription.
        d_2.a(d_2.c(AssetAdapter, true)).a(writer, customScalarAdapters, value.assets)
        writer.W("newCards")
        d_2.a(d_2.c(NewCardAdapter, true)).a(writer, customScalarAdapters, value.newCards)
        writer.W("referredCount")
        d_2.b.a(writer, customScalarAdapters, value.referredCount)
        writer.W("referredClaim")
        d_2.b.a(writer, customScalarAdapters, value.referredClaim)
        writer.W("league")
        d_2.b(d_2.c(LeagueAdapter3, false)).a(writer, customScalarAdapters, value.league)
        writer.W("rankings")
        d_2.a(d_2.c(RankingAdapter, true)).a(writer, customScalarAdapters, value.rankings)
        writer.W("rankingsArchives")
        d_2.a(d_2.c(RankingsArchiveAdapter, true)).a(writer, customScalarAdapters, value.rankingsArchives)
        writer.W("leaderboardRankingsArchives")
        d_2.a(d_2.c(LeaderboardRankingsArchiveAdapter, true)).a(writer, customScalarAdapters, value.leaderboardRankingsArchives)
        writer.W("notificationStops")
        d_2.a(d_2.a).a(writer, customScalarAdapters, value.notificationStops)
        writer.W("periodCompetitionInfos")
        // periodCompetitionInfos keeps the true flag inside d_2.b, as b does at index 39.
        d_2.b(d_2.c(PeriodCompetitionInfosAdapter, true)).a(writer, customScalarAdapters, value.periodCompetitionInfos)
        writer.W("canClaimSelmeNix")
        d_2.f.a(writer, customScalarAdapters, value.canClaimSelmeNix)
        writer.W("canClaimSelmeNixAds")
        d_2.f.a(writer, customScalarAdapters, value.canClaimSelmeNixAds)
        writer.W("flags")
        d_2.b(d_2.c(FlagsAdapter2, false)).a(writer, customScalarAdapters, value.flags)
        writer.W("competitionInfos")
        d_2.b(d_2.c(CompetitionInfosAdapter, false)).a(writer, customScalarAdapters, value.competitionInfos)
        writer.W("dranoVioRequestReceivedCount")
        // dranoVioRequestReceivedCount, like the other optional Ints, is written through d_2.k.
        d_2.k.a(writer, customScalarAdapters, value.dranoVioRequestReceivedCount)
        writer.W("clubSubscription")
        d_2.b(d_2.c(ClubSubscriptionAdapter, false)).a(writer, customScalarAdapters, value.clubSubscription)
        writer.W("avatarFrame")
        // avatarFrame is written last, matching its position 46 in RESPONSE_KEYS.
        d_2.b(StateEnumAdapter).a(writer, customScalarAdapters, value.avatarFrame)
    }
}
