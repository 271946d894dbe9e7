/*
 * Converts a match record, UserInfo.LorroLix, between JSON and its Kotlin model. read collects 27
 * keys into nullable locals using each key's index in fieldNames. It constructs the object once
 * selectName yields an index it does not handle, and write emits the keys back as name/value
 * pairs. The two date fields go through custom scalar adapters looked up in the
 * CustomScalarAdapters registry. sport goes through a raw-string lookup on KindEnum, and league,
 * both teams, event and game use their own adapters.
 */
package app.graphql2

import app.graphql.adapters.BooleanAdapterUtils
import app.graphql.adapters.FieldWriter
import app.graphql.runtime.ReaderHelpers
import app.inputs.DateScalar
import app.inputs.DateTimeScalar
import app.inputs.GameResult
import app.inputs.KindEnum
import app.input.adapters.OrderEnumAdapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2

/**
 * Adapter for UserInfo.LorroLix. write follows the order of fieldNames, and read accepts the
 * keys in any order.
 */
object MatchAdapter3 : Adapter2<UserInfo.LorroLix> {
  /**
   * Each position here is a branch number in read: 0 is id, 24 is sport and 26 is liveCoverage.
   * Adding a key means adding a branch with its index and shifting every branch after it.
   */
  val fieldNames: List<String> = listOf("id", "startDate", "day", "result", "details", "league", "homeOdd", "awayOdd", "homeOddFractional", "awayOddFractional", "drawOddFractional", "score", "drawOdd", "isLive", "progressPercent", "homeScore", "awayScore", "timer", "status", "position", "homeTeam", "awayTeam", "event", "game", "sport", "pubnubLiveChannel", "liveCoverage")

  /**
   * Opens and closes no JSON object itself, so it must run inside one the caller has started.
   */
  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserInfo.LorroLix) {
    writer.name("id")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.id)
    writer.name("startDate")
    // The DateTime adapter is fetched from the registry by DateTimeScalar.dateTimeScalar, and read
    // fetches it by the same key, so both directions share one conversion. The registry passed in
    // must supply it, and the same holds for the LocalDate adapter below.
    customScalarAdapters.adapterFor<DateTime>(DateTimeScalar.dateTimeScalar).write(writer, customScalarAdapters, value.startDate)
    writer.name("day")
    customScalarAdapters.adapterFor<LocalDate>(DateScalar.dateScalar).write(writer, customScalarAdapters, value.day)
    writer.name("result")
    // result is nullable and is encoded with OrderEnumAdapter; a null is written as JSON null.
    Adapters.nullable(OrderEnumAdapter).write(writer, customScalarAdapters, value.result)
    writer.name("details")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.details)
    writer.name("league")
    Adapters.nullable(Adapters.typed(TimezoneAdapter, false)).write(writer, customScalarAdapters, value.league)
    writer.name("homeOdd")
    // The home and away odds use non-nullable adapters, while drawOdd and drawOddFractional
    // further down accept null.
    Adapters.DoubleAdapter.write(writer, customScalarAdapters, value.homeOdd)
    writer.name("awayOdd")
    Adapters.DoubleAdapter.write(writer, customScalarAdapters, value.awayOdd)
    writer.name("homeOddFractional")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.homeOddFractional)
    writer.name("awayOddFractional")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.awayOddFractional)
    writer.name("drawOddFractional")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.drawOddFractional)
    writer.name("score")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.score)
    writer.name("drawOdd")
    Adapters.NullableDoubleAdapter.write(writer, customScalarAdapters, value.drawOdd)
    writer.name("isLive")
    BooleanAdapterUtils.writeNonNull(value.isLive, Adapters.BooleanAdapter, writer, customScalarAdapters, "progressPercent")
    Adapters.NullableIntAdapter.write(writer, customScalarAdapters, value.progressPercent)
    writer.name("homeScore")
    Adapters.NullableIntAdapter.write(writer, customScalarAdapters, value.homeScore)
    writer.name("awayScore")
    Adapters.NullableIntAdapter.write(writer, customScalarAdapters, value.awayScore)
    writer.name("timer")
    Adapters.NullableIntAdapter.write(writer, customScalarAdapters, value.timer)
    writer.name("status")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.status)
    writer.name("position")
    Adapters.NullableIntAdapter.write(writer, customScalarAdapters, value.position)
    writer.name("homeTeam")
    // The team adapters are wrapped with typed(..., true) and the event and game adapters with
    // typed(..., false). read uses the identical wrappers, so any change must be made on both
    // sides.
    Adapters.typed(TypenameFragmentAdapter3, true).write(writer, customScalarAdapters, value.homeTeam)
    writer.name("awayTeam")
    Adapters.typed(WrappedObjectAdapter, true).write(writer, customScalarAdapters, value.awayTeam)
    writer.name("event")
    Adapters.typed(IdNameAdapter, false).write(writer, customScalarAdapters, value.event)
    writer.name("game")
    Adapters.typed(AnalysisUrlAdapter, false).write(writer, customScalarAdapters, value.game)
    FieldWriter.writeField(writer, "sport", writer, "writer", customScalarAdapters, "customScalarAdapters")
    // Writes the enum's rawValue string, which is the text read compares against when rebuilding
    // sport.
    writer.value(value.sport.rawValue)
    writer.name("pubnubLiveChannel")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.pubnubLiveChannel)
    writer.name("liveCoverage")
    Adapters.BooleanAdapter.write(writer, customScalarAdapters, value.liveCoverage)
  }

  /**
   * Keys may arrive in any order, and a repeated key overwrites the earlier value. Fifteen values
   * are asserted with !!: id, startDate, day, homeOdd, awayOdd, homeOddFractional,
   * awayOddFractional, isLive, homeTeam, awayTeam, event, game, sport, pubnubLiveChannel and
   * liveCoverage. Omitting any of them throws NullPointerException, while the other twelve default
   * to null.
   */
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserInfo.LorroLix {
    var id: String? = null
    var startDate: DateTime? = null
    var day: LocalDate? = null
    var result: GameResult? = null
    var details: String? = null
    var league: UserInfo.League1? = null
    var homeOdd: Double? = null
    var awayOdd: Double? = null
    var homeOddFractional: String? = null
    var awayOddFractional: String? = null
    var drawOddFractional: String? = null
    var score: String? = null
    var drawOdd: Double? = null
    var isLive: Boolean? = null
    var progressPercent: Int? = null
    var homeScore: Int? = null
    var awayScore: Int? = null
    var timer: Int? = null
    var status: String? = null
    var position: Int? = null
    var homeTeam: RegionGame.HomeTeam? = null
    var awayTeam: UserInfo.AwayTeam? = null
    var event: UserInfo.Event? = null
    var game: UserInfo.Game? = null
    var sport: KindEnum? = null
    var pubnubLiveChannel: String? = null
    var liveCoverage: Boolean? = null
    // The else branch is the only exit: any selectName result outside 0 to 26 builds and returns
    // the LorroLix.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> id = Adapters.StringAdapter.read(reader, customScalarAdapters)
        1 -> startDate = customScalarAdapters.adapterFor<DateTime>(DateTimeScalar.dateTimeScalar).read(reader, customScalarAdapters)
        2 -> day = customScalarAdapters.adapterFor<LocalDate>(DateScalar.dateScalar).read(reader, customScalarAdapters)
        3 -> result = Adapters.nullable(OrderEnumAdapter).read(reader, customScalarAdapters)
        4 -> details = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
        5 -> league = Adapters.nullable(Adapters.typed(TimezoneAdapter, false)).read(reader, customScalarAdapters)
        6 -> homeOdd = Adapters.DoubleAdapter.read(reader, customScalarAdapters)
        7 -> awayOdd = Adapters.DoubleAdapter.read(reader, customScalarAdapters)
        8 -> homeOddFractional = Adapters.StringAdapter.read(reader, customScalarAdapters)
        9 -> awayOddFractional = Adapters.StringAdapter.read(reader, customScalarAdapters)
        10 -> drawOddFractional = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
        11 -> score = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
        12 -> drawOdd = Adapters.NullableDoubleAdapter.read(reader, customScalarAdapters)
        13 -> isLive = Adapters.BooleanAdapter.read(reader, customScalarAdapters)
        // progressPercent, homeScore, awayScore, timer, status and position all accept JSON null
        // and stay null if their keys are absent.
        14 -> progressPercent = Adapters.NullableIntAdapter.read(reader, customScalarAdapters)
        15 -> homeScore = Adapters.NullableIntAdapter.read(reader, customScalarAdapters)
        16 -> awayScore = Adapters.NullableIntAdapter.read(reader, customScalarAdapters)
        17 -> timer = Adapters.NullableIntAdapter.read(reader, customScalarAdapters)
        18 -> status = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
        19 -> position = Adapters.NullableIntAdapter.read(reader, customScalarAdapters)
        20 -> homeTeam = Adapters.typed(TypenameFragmentAdapter3, true).read(reader, customScalarAdapters)
        21 -> awayTeam = Adapters.typed(WrappedObjectAdapter, true).read(reader, customScalarAdapters)
        22 -> event = Adapters.typed(IdNameAdapter, false).read(reader, customScalarAdapters)
        23 -> game = Adapters.typed(AnalysisUrlAdapter, false).read(reader, customScalarAdapters)
        // Reads sport as a raw string and scans KindEnum.values() for the constant whose rawValue
        // equals it. A string that matches no constant becomes KindEnum.UNKNOWN__ instead of
        // throwing, so sport is null only when the key never appears.
        24 -> sport = run {
          val rawValue = ReaderHelpers.readRawString(reader, "reader", customScalarAdapters, "customScalarAdapters")
        
          KindEnum.values().firstOrNull { it.rawValue == rawValue } ?: KindEnum.UNKNOWN__
        }
        25 -> pubnubLiveChannel = Adapters.StringAdapter.read(reader, customScalarAdapters)
        26 -> liveCoverage = Adapters.BooleanAdapter.read(reader, customScalarAdapters)
        else -> return UserInfo.LorroLix(
            id = id!!,
            startDate = startDate!!,
            day = day!!,
            result = result,
            details = details,
            league = league,
            homeOdd = homeOdd!!,
            awayOdd = awayOdd!!,
            homeOddFractional = homeOddFractional!!,
            awayOddFractional = awayOddFractional!!,
            drawOddFractional = drawOddFractional,
            score = score,
            drawOdd = drawOdd,
            isLive = isLive!!,
            progressPercent = progressPercent,
            homeScore = homeScore,
            awayScore = awayScore,
            timer = timer,
            status = status,
            position = position,
            homeTeam = homeTeam!!,
            awayTeam = awayTeam!!,
            event = event!!,
            game = game!!,
            sport = sport!!,
            pubnubLiveChannel = pubnubLiveChannel!!,
            liveCoverage = liveCoverage!!
        ) 
      }
    }
  }
}
