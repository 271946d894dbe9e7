/*
 * Converts one game object between JSON and RegionGame in both directions. Reading walks the
 * object's keys once, matches each against FIELD_NAMES and stores the decoded value in a local
 * slot. It then builds RegionGame and fails on any required slot left null. Writing emits the same
 * keys in the same order with the same per-field adapters, so the keys that to writes are the keys
 * that from looks for. Date-time and date values go through adapters taken from the
 * CustomScalarAdapters passed in. Several nested-object adapters are referenced through import
 * aliases such as HomeTeamAdapter, LeagueAdapter and BetAdapter.
 */
package app.graphql2

import app.input.adapters.OrderEnumAdapter
import app.inputs.DateScalar
import app.inputs.DateTimeScalar
import app.inputs.GameResult
import app.inputs.KindEnum
import i9.Adapter
import i9.BooleanAdapter
import i9.CustomScalarAdapters
import i9.DoubleAdapter
import i9.NullableDoubleAdapter
import i9.NullableIntAdapter
import i9.NullableStringAdapter
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter
import i9.list
import i9.nullable
import i9.obj
import app.graphql2.TypenameFragmentAdapter3 as HomeTeamAdapter
import app.graphql2.TypenameNodeAdapter2 as AwayTeamAdapter
import app.graphql2.TimezoneInfoAdapter as LeagueAdapter
import app.graphql2.TypenameWrapperAdapter11 as LiveInfosAdapter
import app.graphql2.StandingWrapperAdapter as BetAdapter

/**
 * Holds no mutable state of its own; every value being decoded lives in locals of from, and
 * FIELD_NAMES is a read-only list.
 */
object MatchAdapter : Adapter<RegionGame> {
  /**
   * Interface entry point; it delegates to from, so callers holding the concrete object can also
   * call from and to directly.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegionGame = from(reader, customScalarAdapters)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RegionGame,
  ) = to(writer, customScalarAdapters, value)

  /**
   * Reads the keys of an already-opened object in whatever order they arrive; a key that appears
   * twice leaves the later value, since each branch simply reassigns its slot.
   */
  fun from(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): RegionGame {
    // Every slot starts null, so after the loop a null slot means either the key never arrived or
    // a nullable adapter returned null for it.
    var _id: String? = null
    var _startDate: h90.h_2? = null
    var _day: LocalDate? = null
    var _result: GameResult? = null
    var _details: String? = null
    var _league: RegionGame.League? = null
    var _liveInfos: RegionGame.LiveInfos? = null
    var _homeOdd: Double? = null
    var _awayOdd: Double? = null
    var _score: String? = null
    var _drawOdd: Double? = null
    var _isLive: Boolean? = null
    var _progressPercent: Int? = null
    var _homeScore: Int? = null
    var _awayScore: Int? = null
    var _homeOddFractional: String? = null
    var _awayOddFractional: String? = null
    var _drawOddFractional: String? = null
    var _timer: Int? = null
    var _status: String? = null
    var _pubnubLiveChannel: String? = null
    var _liveCoverage: Boolean? = null
    var _videoStreamUrl: String? = null
    var _homeTeam: RegionGame.HomeTeam? = null
    var _awayTeam: RegionGame.AwayTeam? = null
    var _event: RegionGame.Event? = null
    var _game: RegionGame.Game? = null
    var _sport: KindEnum? = null
    var _microbetting: Boolean? = null
    var _srStatus: String? = null
    var _endDate: h90.h_2? = null
    var _position: Int? = null
    var _bet: RegionGame.Bet? = null
    var _brandCampaign: RegionGame.BrandCampaign? = null
    var _brandCampaignChallengeId: Int? = null
    var _challenges: List<RegionGame.Challenge>? = null
    var _endResolutionDate: h90.h_2? = null
    var _lastThreadPosts: List<RegionGame.LastThreadPost>? = null
    var _threadCount: RegionGame.ThreadCount? = null
    // Each pass asks the reader for the next key as an index into FIELD_NAMES, and any result
    // outside 0..38 falls to else and ends the loop.
    while (true) {
      // The branch numbers are positions in FIELD_NAMES: selecting "sport" yields 27 because it is
      // the 28th entry, so inserting or reordering names there without renumbering these branches
      // sends values into the wrong slots.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        // The date-time adapter is looked up in the supplied CustomScalarAdapters on each call, so
        // reading and writing agree on the format only when both are given a registry holding the
        // same adapter.
        1 -> _startDate = customScalarAdapters.dateTimeWrapperAdapter().fromJson(reader, customScalarAdapters)
        2 -> _day = customScalarAdapters.dateWrapperAdapter().fromJson(reader, customScalarAdapters)
        3 -> _result = OrderEnumAdapter.nullable().fromJson(reader, customScalarAdapters)
        4 -> _details = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The boolean given to obj differs between fields, false here and true for liveInfos, and
        // each field's flag is repeated unchanged on the write side in to.
        5 -> _league = LeagueAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        6 -> _liveInfos = LiveInfosAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        // homeOdd and awayOdd use the non-nullable DoubleAdapter while drawOdd uses
        // NullableDoubleAdapter, matching which of them are forced with !! when RegionGame is
        // built.
        7 -> _homeOdd = DoubleAdapter.fromJson(reader, customScalarAdapters)
        8 -> _awayOdd = DoubleAdapter.fromJson(reader, customScalarAdapters)
        9 -> _score = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        10 -> _drawOdd = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        11 -> _isLive = BooleanAdapter.fromJson(reader, customScalarAdapters)
        12 -> _progressPercent = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        13 -> _homeScore = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        14 -> _awayScore = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        15 -> _homeOddFractional = StringAdapter.fromJson(reader, customScalarAdapters)
        16 -> _awayOddFractional = StringAdapter.fromJson(reader, customScalarAdapters)
        17 -> _drawOddFractional = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        18 -> _timer = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        19 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        20 -> _pubnubLiveChannel = StringAdapter.fromJson(reader, customScalarAdapters)
        21 -> _liveCoverage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        22 -> _videoStreamUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        23 -> _homeTeam = HomeTeamAdapter.obj(true).fromJson(reader, customScalarAdapters)
        24 -> _awayTeam = AwayTeamAdapter.obj(true).fromJson(reader, customScalarAdapters)
        25 -> _event = AssetAdapter.obj(false).fromJson(reader, customScalarAdapters)
        26 -> _game = AnalysisAdapter.obj(false).fromJson(reader, customScalarAdapters)
        // sport bypasses the adapter layer: the raw string is read with nextString, forced
        // non-null and mapped through KindEnum.safeValueOf, and to writes it back from rawValue.
        27 -> _sport = KindEnum.safeValueOf(reader.nextString()!!)
        28 -> _microbetting = BooleanAdapter.fromJson(reader, customScalarAdapters)
        29 -> _srStatus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        30 -> _endDate = customScalarAdapters.dateTimeWrapperAdapter().nullable().fromJson(reader, customScalarAdapters)
        31 -> _position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        32 -> _bet = BetAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        33 -> _brandCampaign = BannerAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
        34 -> _brandCampaignChallengeId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // Adapters compose from the inside out: each element is read by
        // ProfileWrapperAdapter2.obj(true), list() reads the array and nullable() lets the whole
        // array be null, so _challenges may be null but its element type is non-null.
        35 -> _challenges = ProfileWrapperAdapter2.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        36 -> _endResolutionDate = customScalarAdapters.dateTimeWrapperAdapter().nullable().fromJson(reader, customScalarAdapters)
        // Unlike challenges, this list has no nullable() wrapper and its slot is forced with !!
        // below, so the key must be present.
        37 -> _lastThreadPosts = CommentAdapter2.obj(false).list().fromJson(reader, customScalarAdapters)
        38 -> _threadCount = CountAdapter.obj(false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Slots read with non-null adapters are forced with !!; if the JSON omits "pubnubLiveChannel",
    // for example, _pubnubLiveChannel stays null and construction throws NullPointerException
    // instead of returning a partial game.
    return RegionGame(
      id = _id!!,
      startDate = _startDate!!,
      day = _day!!,
      result = _result,
      details = _details,
      league = _league,
      liveInfos = _liveInfos,
      homeOdd = _homeOdd!!,
      awayOdd = _awayOdd!!,
      score = _score,
      drawOdd = _drawOdd,
      isLive = _isLive!!,
      progressPercent = _progressPercent,
      homeScore = _homeScore,
      awayScore = _awayScore,
      homeOddFractional = _homeOddFractional!!,
      awayOddFractional = _awayOddFractional!!,
      drawOddFractional = _drawOddFractional,
      timer = _timer,
      status = _status,
      pubnubLiveChannel = _pubnubLiveChannel!!,
      liveCoverage = _liveCoverage!!,
      videoStreamUrl = _videoStreamUrl,
      homeTeam = _homeTeam!!,
      awayTeam = _awayTeam!!,
      event = _event!!,
      game = _game!!,
      sport = _sport!!,
      microbetting = _microbetting!!,
      srStatus = _srStatus,
      endDate = _endDate,
      position = _position,
      bet = _bet,
      brandCampaign = _brandCampaign,
      brandCampaignChallengeId = _brandCampaignChallengeId,
      challenges = _challenges,
      endResolutionDate = _endResolutionDate,
      lastThreadPosts = _lastThreadPosts!!,
      threadCount = _threadCount!!,
    )
  }

  /**
   * Writes the same 39 keys in FIELD_NAMES order as name/value pairs only, leaving the opening and
   * closing of the enclosing object to the caller; nullable fields are passed to their nullable
   * adapters rather than skipped.
   */
  fun to(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RegionGame,
  ) {
    // Each literal here repeats an entry of FIELD_NAMES, so a rename has to change both, or from
    // will no longer recognise the written key.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("startDate")
    customScalarAdapters.dateTimeWrapperAdapter().toJson(writer, customScalarAdapters, value.startDate)

    writer.name("day")
    customScalarAdapters.dateWrapperAdapter().toJson(writer, customScalarAdapters, value.day)

    writer.name("result")
    OrderEnumAdapter.nullable().toJson(writer, customScalarAdapters, value.result)

    writer.name("details")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.details)

    writer.name("league")
    LeagueAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.league)

    writer.name("liveInfos")
    LiveInfosAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.liveInfos)

    writer.name("homeOdd")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.homeOdd)

    writer.name("awayOdd")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.awayOdd)

    writer.name("score")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.score)

    writer.name("drawOdd")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.drawOdd)

    writer.name("isLive")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isLive)

    writer.name("progressPercent")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.progressPercent)

    writer.name("homeScore")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.homeScore)

    writer.name("awayScore")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.awayScore)

    writer.name("homeOddFractional")
    StringAdapter.toJson(writer, customScalarAdapters, value.homeOddFractional)

    writer.name("awayOddFractional")
    StringAdapter.toJson(writer, customScalarAdapters, value.awayOddFractional)

    writer.name("drawOddFractional")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.drawOddFractional)

    writer.name("timer")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.timer)

    writer.name("status")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)

    writer.name("pubnubLiveChannel")
    StringAdapter.toJson(writer, customScalarAdapters, value.pubnubLiveChannel)

    writer.name("liveCoverage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.liveCoverage)

    writer.name("videoStreamUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoStreamUrl)

    writer.name("homeTeam")
    HomeTeamAdapter.obj(true).toJson(writer, customScalarAdapters, value.homeTeam)

    writer.name("awayTeam")
    AwayTeamAdapter.obj(true).toJson(writer, customScalarAdapters, value.awayTeam)

    writer.name("event")
    AssetAdapter.obj(false).toJson(writer, customScalarAdapters, value.event)

    writer.name("game")
    AnalysisAdapter.obj(false).toJson(writer, customScalarAdapters, value.game)

    writer.name("sport")
    // Written directly through writer.value, mirroring the nextString read in from.
    writer.value(value.sport.rawValue)

    writer.name("microbetting")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.microbetting)

    writer.name("srStatus")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.srStatus)

    writer.name("endDate")
    customScalarAdapters.dateTimeWrapperAdapter().nullable().toJson(writer, customScalarAdapters, value.endDate)

    writer.name("position")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)

    writer.name("bet")
    BetAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.bet)

    writer.name("brandCampaign")
    BannerAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.brandCampaign)

    writer.name("brandCampaignChallengeId")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.brandCampaignChallengeId)

    writer.name("challenges")
    ProfileWrapperAdapter2.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.challenges)

    writer.name("endResolutionDate")
    customScalarAdapters.dateTimeWrapperAdapter().nullable().toJson(writer, customScalarAdapters, value.endResolutionDate)

    writer.name("lastThreadPosts")
    CommentAdapter2.obj(false).list().toJson(writer, customScalarAdapters, value.lastThreadPosts)

    writer.name("threadCount")
    CountAdapter.obj(false).toJson(writer, customScalarAdapters, value.threadCount)
  }

  /**
   * Key order defines the indices that selectName returns and the when in from uses; adding a
   * field means appending it here, adding the matching slot and branch, and writing it in to.
   */
  val FIELD_NAMES = listOf(
    "id",
    "startDate",
    "day",
    "result",
    "details",
    "league",
    "liveInfos",
    "homeOdd",
    "awayOdd",
    "score",
    "drawOdd",
    "isLive",
    "progressPercent",
    "homeScore",
    "awayScore",
    "homeOddFractional",
    "awayOddFractional",
    "drawOddFractional",
    "timer",
    "status",
    "pubnubLiveChannel",
    "liveCoverage",
    "videoStreamUrl",
    "homeTeam",
    "awayTeam",
    "event",
    "game",
    "sport",
    "microbetting",
    "srStatus",
    "endDate",
    "position",
    "bet",
    "brandCampaign",
    "brandCampaignChallengeId",
    "challenges",
    "endResolutionDate",
    "lastThreadPosts",
    "threadCount",
  )
}
