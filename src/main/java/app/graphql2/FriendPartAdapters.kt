/*
 * Converts parts of a friend's profile to and from JSON: the archived leaderboard rankings, the
 * club subscription, and the chain periodCompetitionInfos, periodCompetitionDivision,
 * competitionDivision that leads to a logo. Each adapter reads fields by their index in its
 * RESPONSE_NAMES into nullable locals and checks the required ones with !! once the object ends.
 * It then writes the same fields back in list order. The division chain is read by nesting:
 * FriendPeriodCompetitionInfosAdapter hands its one field to
 * FriendPeriodCompetitionDivisionAdapter, which hands its own to LogoOnlyAdapter.
 */
package app.graphql2

import app.inputs.RankingType
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

/** Friend's leaderboardRankingsArchives entry; the assets object is read by GiftItemAdapter. */
object Friend_LeaderboardRankingsArchiveAdapter : Adapter2<Friend.LeaderboardRankingsArchive> {
    /**
     * Indexes 0 to 6 match the when branches in fromJson, so the list and the branches must change
     * together.
     */
    val RESPONSE_NAMES = listOf("rankingId", "betsWon", "betsLost", "rankingType", "rank", "points", "assets")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Friend.LeaderboardRankingsArchive {
        var rankingId: String? = null
        var betsWon: Int? = null
        var betsLost: Int? = null
        var rankingType: RankingType? = null
        var rank: Int? = null
        var points: Int? = null
        var assets: Friend.Assets1? = null
        // break@loop ends this while loop whenever the result is not one of 0 to 6.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> rankingId = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> betsWon = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> betsLost = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                // rankingType is read as a raw string and mapped with RankingType.safeValueOf; a
                // JSON null fails at nextString()!!.
                3 -> rankingType = RankingType.safeValueOf(reader.nextString()!!)
                4 -> rank = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                5 -> points = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                // assets is read with buffered set to true, so GiftItemAdapter gets a buffered
                // copy of the object that it can rewind over.
                6 -> assets = Adapters.obj(GiftItemAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // rankingId, rankingType, rank and assets are required and throw at !! when absent;
        // betsWon, betsLost and points may be null.
        return Friend.LeaderboardRankingsArchive(rankingId!!, betsWon, betsLost, rankingType!!, rank!!, points, assets!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Friend.LeaderboardRankingsArchive) {
        writer.name("rankingId")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.rankingId)
        writer.name("betsWon")
        Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.betsWon)
        writer.name("betsLost")
        Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.betsLost)
        writer.name("rankingType")
        // The enum is written as its rawValue, the string that safeValueOf reads back.
        writer.value(value.rankingType.rawValue)
        writer.name("rank")
        Adapters.intAdapter.toJson(writer, customScalarAdapters, value.rank)
        writer.name("points")
        Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.points)
        writer.name("assets")
        Adapters.obj(GiftItemAdapter, true).toJson(writer, customScalarAdapters, value.assets)
    }
}

/** Friend's clubSubscription { serial }. */
object ClubSubscriptionAdapter : Adapter2<Friend.ClubSubscription> {
    val RESPONSE_NAMES = listOf("serial")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Friend.ClubSubscription {
        var serial: Int? = null
        // Only serial is kept, and a subscription without serial throws at serial!!.
        while (reader.selectName(RESPONSE_NAMES) == 0) serial = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
        return Friend.ClubSubscription(serial!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Friend.ClubSubscription) {
        writer.name("serial")
        Adapters.intAdapter.toJson(writer, customScalarAdapters, value.serial)
    }
}

/** Friend's periodCompetitionInfos { periodCompetitionDivision { competitionDivision { logo { medium } } } }. */
object FriendPeriodCompetitionInfosAdapter : Adapter2<Friend.PeriodCompetitionInfos> {
    val RESPONSE_NAMES = listOf("periodCompetitionDivision")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Friend.PeriodCompetitionInfos {
        var division: Friend.PeriodCompetitionDivision? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // nullable passes a JSON null division through as null, which the constructor accepts;
            // if the field repeats, only the last value is kept.
            division = Adapters.nullable(Adapters.obj(FriendPeriodCompetitionDivisionAdapter, false)).fromJson(reader, customScalarAdapters)
        }
        return Friend.PeriodCompetitionInfos(division)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Friend.PeriodCompetitionInfos) {
        writer.name("periodCompetitionDivision")
        Adapters.nullable(Adapters.obj(FriendPeriodCompetitionDivisionAdapter, false)).toJson(writer, customScalarAdapters, value.periodCompetitionDivision)
    }
}

/**
 * Reads periodCompetitionDivision { competitionDivision }. Unlike the division above it,
 * competitionDivision is not wrapped in nullable and is required, so an object without it throws
 * at competitionDivision!!.
 */
object FriendPeriodCompetitionDivisionAdapter : Adapter2<Friend.PeriodCompetitionDivision> {
    val RESPONSE_NAMES = listOf("competitionDivision")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Friend.PeriodCompetitionDivision {
        var competitionDivision: Friend.CompetitionDivision? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            competitionDivision = Adapters.obj(LogoOnlyAdapter, false).fromJson(reader, customScalarAdapters)
        }
        return Friend.PeriodCompetitionDivision(competitionDivision!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Friend.PeriodCompetitionDivision) {
        writer.name("competitionDivision")
        Adapters.obj(LogoOnlyAdapter, false).toJson(writer, customScalarAdapters, value.competitionDivision)
    }
}
