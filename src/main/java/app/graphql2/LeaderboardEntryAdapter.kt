/*
 * Reads and writes one DranoVioUserRanking: a nested user handled by ProfileAdapter4, an integer
 * rank, five optional integer counters and two Timestamp fields. The timestamps are not read by a
 * fixed adapter but by the one customScalarAdapters returns for DateTimeScalar.dateTimeScalar, so
 * how they look in JSON depends on the registry the caller passes in. fromJson gathers fields by
 * selectName index and builds the result positionally, and toJson writes all nine names in list
 * order.
 */
package app.graphql2

import app.inputs.DateTimeScalar
import scalars.Timestamp
import i9.Adapter
import i9.CustomScalarAdapters
import i9.IntAdapter
import i9.NullableIntAdapter
import m9.JsonReader
import m9.JsonWriter
import i9.obj

/**
 * Converts DranoVioUserRanking to and from JSON. User, rank, createdAt and updatedAt are
 * required; the other fields may be null.
 */
object LeaderboardEntryAdapter : Adapter<DranoVioUserRanking> {
    /**
     * The nine positions map to branches 0 to 8 in fromJson, so the list order and the branch
     * numbers must change together.
     */
    val responseNames = listOf(
            "user", "rank", "coins", "points",
            "betsWon", "betsLost", "lastRank",
            "createdAt", "updatedAt"
    )

    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): DranoVioUserRanking {
        var user: DranoVioUserRanking.User? = null
        var rank: Int? = null
        var coins: Int? = null
        var points: Int? = null
        var betsWon: Int? = null
        var betsLost: Int? = null
        var lastRank: Int? = null
        var createdAt: Timestamp? = null
        var updatedAt: Timestamp? = null
        while (true) {
            when (reader.selectName(this.responseNames)) {
                // user must be an object; ProfileAdapter4 reads its fields, and the result is cast
                // to DranoVioUserRanking.User, which throws ClassCastException on any other type.
                0 -> user = ProfileAdapter4.obj(false)
                        .fromJson(reader, customScalarAdapters) as DranoVioUserRanking.User
                1 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> coins = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> points = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> betsWon = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> betsLost = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                6 -> lastRank = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // The adapter is looked up on each read instead of being held in a field, so it
                // always comes from the customScalarAdapters of the current call.
                7 -> createdAt = customScalarAdapters.responseAdapterFor<Timestamp>(DateTimeScalar.dateTimeScalar).fromJson(reader, customScalarAdapters)
                8 ->
                    updatedAt = customScalarAdapters.responseAdapterFor<Timestamp>(DateTimeScalar.dateTimeScalar).fromJson(reader, customScalarAdapters)
                else -> {
                    // The constructor is called positionally, so these arguments must follow its
                    // parameter order; swapping two Int? counters, such as betsWon and betsLost,
                    // would still compile but would store each value in the other's field.
                    return DranoVioUserRanking(
                            user!!,
                            rank!!,
                            coins,
                            points,
                            betsWon,
                            betsLost,
                            lastRank,
                            createdAt!!,
                            updatedAt!!
                    )
                }
            }
        }
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DranoVioUserRanking
    ) {
        writer.name("user")
        ProfileAdapter4.obj(false).toJson(writer, customScalarAdapters, value.user)
        writer.name("rank")
        IntAdapter.toJson(writer, customScalarAdapters, value.rank)
        writer.name("coins")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.coins)
        writer.name("points")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.points)
        writer.name("betsWon")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.betsWon)
        writer.name("betsLost")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.betsLost)
        writer.name("lastRank")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.lastRank)
        writer.name("createdAt")
        customScalarAdapters.responseAdapterFor<Timestamp>(DateTimeScalar.dateTimeScalar).toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("updatedAt")
        customScalarAdapters.responseAdapterFor<Timestamp>(DateTimeScalar.dateTimeScalar).toJson(writer, customScalarAdapters, value.updatedAt)
    }
}
