/*
 * Converts FeedGameLightFrag, one game with its odds, scores and nested objects, between JSON and
 * Kotlin. read dispatches each key matched by selectName to a field-specific adapter, then
 * enforces the four required fields. write emits all thirteen keys in fieldNames order.
 * fromJson/toJson forward to read/write. Nested objects go through separate adapters, and the date
 * goes through the registered custom scalar.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.inputs.DateTimeScalar
import app.inputs.GameResult
import app.input.adapters.OrderEnumAdapter
import org.threeten.bp.LocalDateTime as DateTime

object MatchAdapter2 : Adapter2<FeedGameLightFrag> {
    /**
     * The index of each name here is the branch number in read. For example, "homeScore" is index
     * 7, so it lands in the homeScore branch. Reordering this list without the branches would put
     * values into the wrong fields.
     */
    val fieldNames = listOf(
        "id", "date", "event", "result", "homeOdd", "awayOdd", "drawOdd", "homeScore", "awayScore",
        "detail", "bet", "homeTeam", "awayTeam"
    )

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedGameLightFrag {
        var id: String? = null
        var date: DateTime? = null
        var event: FeedGameLightFrag.Event? = null
        var result: GameResult? = null
        var homeOdd: Double? = null
        var awayOdd: Double? = null
        var drawOdd: Double? = null
        var homeScore: Int? = null
        var awayScore: Int? = null
        var detail: String? = null
        var bet: FeedGameLightFrag.Bet? = null
        var homeTeam: FeedGameLightFrag.HomeTeam? = null
        var awayTeam: FeedGameLightFrag.AwayTeam? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters);
                // date is the only custom scalar: its LocalDateTime comes from the adapter
                // registered for DateTimeScalar.dateTimeScalar in customScalarAdapters.
                1 -> date =  customScalarAdapters.adapterFor<DateTime>(DateTimeScalar.dateTimeScalar).fromJson(reader, customScalarAdapters);
                2 -> event =  Adapters.nullable(Adapters.wrap(ContainerAdapter, true)).fromJson(reader, customScalarAdapters);
                // result is decoded into GameResult by OrderEnumAdapter. The nullable wrapper lets
                // a null result pass through.
                3 -> result =  Adapters.nullable(OrderEnumAdapter).fromJson(reader, customScalarAdapters);
                // homeOdd and awayOdd use the non-null double adapter, while drawOdd below uses
                // the nullable one, so a game may have no draw odd.
                4 -> homeOdd =  Adapters.doubleAdapter.fromJson(reader, customScalarAdapters);
                5 -> awayOdd =  Adapters.doubleAdapter.fromJson(reader, customScalarAdapters);
                6 -> drawOdd =  Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters);
                7 -> homeScore =  Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters);
                8 -> awayScore =  Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters);
                9 -> detail =  Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters);
                // bet, homeTeam and awayTeam are nested objects, each decoded by its own adapter.
                // All three may be null.
                10 -> bet =  Adapters.nullable(Adapters.wrap(TypenameWrapperAdapter, true)).fromJson(reader, customScalarAdapters);
                11 -> homeTeam =  Adapters.nullable(Adapters.wrap(TypenameFragmentFieldsAdapter, true)).fromJson(reader, customScalarAdapters);
                12 -> awayTeam =  Adapters.nullable(Adapters.wrap(AuthorWrapperAdapter, true)).fromJson(reader, customScalarAdapters);
                else -> break
            }
        }

        // id, date, homeOdd and awayOdd are required: if a key is missing, its !! throws before
        // the object is built. Every other field may stay null.
        id!!
        date!!
        homeOdd!!
        awayOdd!!

        return FeedGameLightFrag(
            id = id,
            date = date,
            event = event,
            result = result,
            homeOdd = homeOdd,
            awayOdd = awayOdd,
            drawOdd = drawOdd,
            homeScore = homeScore,
            awayScore = awayScore,
            detail = detail,
            bet = bet,
            homeTeam = homeTeam,
            awayTeam = awayTeam
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedGameLightFrag) {
        writer.name("id");
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id);
        writer.name("date");
        // This adapterFor call infers its type from value.date, where read names DateTime
        // explicitly. Both calls use the same registration key.
        customScalarAdapters.adapterFor(DateTimeScalar.dateTimeScalar).toJson(writer, customScalarAdapters, value.date);
        writer.name("event");
        Adapters.nullable(Adapters.wrap(ContainerAdapter, true)).toJson(writer, customScalarAdapters, value.event);
        writer.name("result");
        Adapters.nullable(OrderEnumAdapter).toJson(writer, customScalarAdapters, value.result);
        writer.name("homeOdd");
        Adapters.doubleAdapter.toJson(writer, customScalarAdapters, value.homeOdd);
        writer.name("awayOdd");
        Adapters.doubleAdapter.toJson(writer, customScalarAdapters, value.awayOdd);
        writer.name("drawOdd");
        Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.drawOdd);
        writer.name("homeScore");
        Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.homeScore);
        writer.name("awayScore");
        Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.awayScore);
        writer.name("detail");
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.detail);
        writer.name("bet");
        Adapters.nullable(Adapters.wrap(TypenameWrapperAdapter, true)).toJson(writer, customScalarAdapters, value.bet);
        writer.name("homeTeam");
        Adapters.nullable(Adapters.wrap(TypenameFragmentFieldsAdapter, true)).toJson(writer, customScalarAdapters, value.homeTeam);
        writer.name("awayTeam");
        // No key is skipped for null values, so the output always has all thirteen keys.
        Adapters.nullable(Adapters.wrap(AuthorWrapperAdapter, true)).toJson(writer, customScalarAdapters, value.awayTeam);
    }

    /**
     * Adapter entry point; it only forwards to read, where the decoding happens.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedGameLightFrag {
        return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedGameLightFrag) {
        write(writer, customScalarAdapters, value)
    }
}
