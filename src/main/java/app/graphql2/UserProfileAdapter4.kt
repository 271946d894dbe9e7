/*
 * Converts a JSON object into MembershipData and writes MembershipData back as JSON name/value
 * pairs, handing each field to a scalar, custom-scalar, enum or nested-object adapter. fromJson
 * matches each incoming key against FIELD_NAMES to get an index, stores the value in a local
 * nullable variable, and builds the result in one constructor call once the loop ends. toJson
 * writes the same fields in the same order as FIELD_NAMES. Neither method opens or closes the
 * surrounding JSON object, so the caller must already have entered it on the reader or writer.
 */
package app.graphql2

import i9.Adapters
import i9.CustomScalarAdapters
import i9.Adapter as Adapter2
import app.inputs.BigIntScalar
import app.inputs.DateScalar
import app.inputs.AvatarFrame
import app.input.adapters.StateEnumAdapter
import m9.JsonReader
import m9.JsonWriter
import org.threeten.bp.LocalDate as DateValue
import app.graphql2.BetDataAdapter as BetAdapter4
import app.graphql2.FragmentWrapperAdapter2 as NewCardAdapter
import app.graphql2.TypenameWrapperAdapter5 as LeaderboardRankingsArchiveAdapter
import app.graphql2.SquadAdapter2 as SquadAdapter4
import app.graphql2.PlayerDetailsAdapter as FriendAdapter
import app.graphql2.RankingAdapter9 as AssetAdapter4

/**
 * Singleton with no mutable state: FIELD_NAMES is its only property and all parsing state lives in
 * locals of fromJson, so repeated calls do not affect each other.
 */
object UserProfileAdapter4 : Adapter2<MembershipData> {
    /**
     * Reads keys until selectName returns a value outside 0..32, sending each key to its adapter.
     * Key order in the JSON does not matter because dispatch goes by index, and a key that appears
     * twice simply overwrites the earlier value. For example, "xp" sits at index 4 of FIELD_NAMES,
     * so selectName yields 4 and IntAdapter reads the value into xp.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MembershipData {
        // Every slot starts as null so the return step can tell a field that never arrived from
        // one that did.
        var publicId: String? = null
        var telsaTo: Boolean? = null
        var name: String? = null
        var bankroll: Long? = null
        var xp: Int? = null
        var nextLevelXp: Int? = null
        var boosts: Int? = null
        var diamonds: Int? = null
        var winRate: Int? = null
        var betsCount: Int? = null
        var level: Int? = null
        var squadsCount: Int? = null
        var division: Int? = null
        var friendsCount: Int? = null
        var bestRank: Int? = null
        var betsWonCount: Int? = null
        var avatar2d: String? = null
        var createdAt: DateValue? = null
        var cardsCount: Int? = null
        var phone: String? = null
        var friends: List<UserInfo.Friend>? = null
        var assets: List<UserInfo.Asset>? = null
        var squads: List<UserInfo.Squad>? = null
        var newCards: List<User.NewCard>? = null
        var referredCount: Int? = null
        var league: UserInfo.League? = null
        var rankings: List<UserInfo.Ranking>? = null
        var leaderboardRankingsArchives: List<UserInfo.LeaderboardRankingsArchive>? = null
        var bets: List<UserInfo.Bet>? = null
        var stats: List<UserInfo.Stat>? = null
        var periodCompetitionInfos: UserInfo.PeriodCompetitionInfos? = null
        var clubSubscription: UserInfo.ClubSubscription? = null
        var avatarFrame: AvatarFrame? = null
        // The else branch is the only normal exit. An adapter that throws on malformed input ends
        // parsing with that exception and no MembershipData.
        while (true) {
            // The numbers in these branches must stay in step with positions in FIELD_NAMES.
            // Inserting a name in the middle of that list without renumbering would route keys to
            // the wrong adapter and the wrong variable.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> publicId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> telsaTo = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // bankroll is a custom scalar. Its Long adapter is fetched from
                // customScalarAdapters under BigIntScalar.bigIntScalar each time the key is read,
                // so how the value is converted depends on the registry passed in.
                3 -> bankroll = customScalarAdapters.adapterFor<Long>(BigIntScalar.bigIntScalar).fromJson(reader, customScalarAdapters)
                4 -> xp = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                5 -> nextLevelXp = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                6 -> boosts = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                7 -> diamonds = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                8 -> winRate = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                9 -> betsCount = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                10 -> level = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                11 -> squadsCount = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                12 -> division = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                13 -> friendsCount = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                14 -> bestRank = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                15 -> betsWonCount = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                16 -> avatar2d = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // createdAt is fetched the same way under DateScalar.dateScalar and yields a
                // threeten LocalDate, which is a date with no time of day or zone.
                17 -> createdAt = customScalarAdapters.adapterFor<DateValue>(DateScalar.dateScalar).fromJson(reader, customScalarAdapters)
                18 -> cardsCount = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                19 -> phone = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The second argument to obj varies per field (false here, true for assets,
                // newCards, rankings, leaderboardRankingsArchives and stats). toJson passes the
                // same value for each field, so a change on one side needs the matching change on
                // the other.
                20 -> friends = Adapters.list(Adapters.obj(FriendAdapter, false)).fromJson(reader, customScalarAdapters)
                21 -> assets = Adapters.list(Adapters.obj(AssetAdapter4, true)).fromJson(reader, customScalarAdapters)
                22 -> squads = Adapters.list(Adapters.obj(SquadAdapter4, false)).fromJson(reader, customScalarAdapters)
                23 -> newCards = Adapters.list(Adapters.obj(NewCardAdapter, true)).fromJson(reader, customScalarAdapters)
                24 -> referredCount = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                // league, periodCompetitionInfos and clubSubscription wrap obj in nullable, so
                // these objects may end up null. The list fields are never wrapped this way.
                25 -> league = Adapters.nullable(Adapters.obj(IdAdapter3, false)).fromJson(reader, customScalarAdapters)
                26 -> rankings = Adapters.list(Adapters.obj(TypenameFragmentAdapter6, true)).fromJson(reader, customScalarAdapters)
                27 -> leaderboardRankingsArchives = Adapters.list(Adapters.obj(LeaderboardRankingsArchiveAdapter, true)).fromJson(reader, customScalarAdapters)
                28 -> bets = Adapters.list(Adapters.obj(BetAdapter4, false)).fromJson(reader, customScalarAdapters)
                29 -> stats = Adapters.list(Adapters.obj(ContentWrapperAdapter, true)).fromJson(reader, customScalarAdapters)
                30 -> periodCompetitionInfos = Adapters.nullable(Adapters.obj(LeagueStandingAdapter, false)).fromJson(reader, customScalarAdapters)
                31 -> clubSubscription = Adapters.nullable(Adapters.obj(SerialAdapter3, false)).fromJson(reader, customScalarAdapters)
                // avatarFrame is an enum read through StateEnumAdapter wrapped in nullable. It is
                // index 32, the last entry, so FIELD_NAMES holds 33 names.
                32 -> avatarFrame = Adapters.nullable(StateEnumAdapter).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Fields read with non-null adapters are unwrapped with !!, so a response missing any of
        // them throws NullPointerException here instead of producing a partial object. telsaTo,
        // nextLevelXp, bestRank, avatar2d, phone and the nullable objects may stay null.
        return MembershipData(
            publicId = publicId!!,
            telsaTo = telsaTo,
            name = name!!,
            bankroll = bankroll!!,
            xp = xp!!,
            nextLevelXp = nextLevelXp,
            boosts = boosts!!,
            diamonds = diamonds!!,
            winRate = winRate!!,
            betsCount = betsCount!!,
            level = level!!,
            squadsCount = squadsCount!!,
            division = division!!,
            friendsCount = friendsCount!!,
            bestRank = bestRank,
            betsWonCount = betsWonCount!!,
            avatar2d = avatar2d,
            createdAt = createdAt!!,
            cardsCount = cardsCount!!,
            phone = phone,
            friends = friends!!,
            assets = assets!!,
            squads = squads!!,
            newCards = newCards!!,
            referredCount = referredCount!!,
            league = league,
            rankings = rankings!!,
            leaderboardRankingsArchives = leaderboardRankingsArchives!!,
            bets = bets!!,
            stats = stats!!,
            periodCompetitionInfos = periodCompetitionInfos,
            clubSubscription = clubSubscription,
            avatarFrame = avatarFrame
        )
    }

    /**
     * Writes all 33 fields as name/value pairs in FIELD_NAMES order, calling writer.name before
     * each value. Fields that can be null still get their name written and are handed to a
     * nullable adapter, so the set of output keys never depends on which values are null. The key
     * strings here are spelled out separately from FIELD_NAMES, so renaming a field means changing
     * both places, or the output can no longer be read back by fromJson.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MembershipData
    ) {
        writer.name("publicId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.publicId)
        writer.name("telsaTo")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.telsaTo)
        writer.name("name")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("bankroll")
        // This is the same BigIntScalar lookup fromJson uses. Writing and then reading bankroll
        // round-trips only if both calls receive a customScalarAdapters that maps it the same way.
        customScalarAdapters.adapterFor(BigIntScalar.bigIntScalar).toJson(writer, customScalarAdapters, value.bankroll)
        writer.name("xp")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.xp)
        writer.name("nextLevelXp")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.nextLevelXp)
        writer.name("boosts")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.boosts)
        writer.name("diamonds")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.diamonds)
        writer.name("winRate")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.winRate)
        writer.name("betsCount")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.betsCount)
        writer.name("level")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.level)
        writer.name("squadsCount")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.squadsCount)
        writer.name("division")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.division)
        writer.name("friendsCount")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.friendsCount)
        writer.name("bestRank")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.bestRank)
        writer.name("betsWonCount")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.betsWonCount)
        writer.name("avatar2d")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar2d)
        writer.name("createdAt")
        customScalarAdapters.adapterFor(DateScalar.dateScalar).toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("cardsCount")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.cardsCount)
        writer.name("phone")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
        writer.name("friends")
        // The obj flags for each list and object here match those in fromJson field by field.
        Adapters.list(Adapters.obj(FriendAdapter, false)).toJson(writer, customScalarAdapters, value.friends)
        writer.name("assets")
        Adapters.list(Adapters.obj(AssetAdapter4, true)).toJson(writer, customScalarAdapters, value.assets)
        writer.name("squads")
        Adapters.list(Adapters.obj(SquadAdapter4, false)).toJson(writer, customScalarAdapters, value.squads)
        writer.name("newCards")
        Adapters.list(Adapters.obj(NewCardAdapter, true)).toJson(writer, customScalarAdapters, value.newCards)
        writer.name("referredCount")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.referredCount)
        writer.name("league")
        Adapters.nullable(Adapters.obj(IdAdapter3, false)).toJson(writer, customScalarAdapters, value.league)
        writer.name("rankings")
        Adapters.list(Adapters.obj(TypenameFragmentAdapter6, true)).toJson(writer, customScalarAdapters, value.rankings)
        writer.name("leaderboardRankingsArchives")
        Adapters.list(Adapters.obj(LeaderboardRankingsArchiveAdapter, true)).toJson(writer, customScalarAdapters, value.leaderboardRankingsArchives)
        writer.name("bets")
        Adapters.list(Adapters.obj(BetAdapter4, false)).toJson(writer, customScalarAdapters, value.bets)
        writer.name("stats")
        Adapters.list(Adapters.obj(ContentWrapperAdapter, true)).toJson(writer, customScalarAdapters, value.stats)
        writer.name("periodCompetitionInfos")
        Adapters.nullable(Adapters.obj(LeagueStandingAdapter, false)).toJson(writer, customScalarAdapters, value.periodCompetitionInfos)
        writer.name("clubSubscription")
        Adapters.nullable(Adapters.obj(SerialAdapter3, false)).toJson(writer, customScalarAdapters, value.clubSubscription)
        writer.name("avatarFrame")
        // This is the last pair written. The method returns without closing the object, leaving
        // that to the caller.
        Adapters.nullable(StateEnumAdapter).toJson(writer, customScalarAdapters, value.avatarFrame)
    }

    /**
     * Order matters: each string's index is the number matched in fromJson's when, and selectName
     * receives this list for every key. Names must equal the JSON keys exactly, including telsaTo
     * and avatar2d.
     */
    val FIELD_NAMES = listOf(
        "publicId",
        "telsaTo",
        "name",
        "bankroll",
        "xp",
        "nextLevelXp",
        "boosts",
        "diamonds",
        "winRate",
        "betsCount",
        "level",
        "squadsCount",
        "division",
        "friendsCount",
        "bestRank",
        "betsWonCount",
        "avatar2d",
        "createdAt",
        "cardsCount",
        "phone",
        "friends",
        "assets",
        "squads",
        "newCards",
        "referredCount",
        "league",
        "rankings",
        "leaderboardRankingsArchives",
        "bets",
        "stats",
        "periodCompetitionInfos",
        "clubSubscription",
        "avatarFrame"
    )
}
