/*
 * Converts a player's public profile between JSON and Friend. fromJson matches each incoming name
 * against RESPONSE_NAMES and passes the value to a scalar, list, nullable or object adapter. It
 * builds Friend once no further name matches. toJson emits all twenty-one fields in the list's
 * order. Nested objects such as rankings, squads and new cards go to the imported adapters, so
 * this adapter only dispatches and assembles.
 */
package app.graphql2

import app.input.adapters.StateEnumAdapter as AvatarFrameAdapter
import app.inputs.AvatarFrame
import app.inputs.BigIntScalar
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.LevelAdapter2 as CardAdapter3
import app.graphql2.FriendPeriodCompetitionInfosAdapter as PeriodCompetitionInfosAdapter
import app.graphql2.IdAdapter2 as IdAdapter1
import app.graphql2.RankingAdapter7 as RankingAdapter5
import app.graphql2.RankingEntryAdapter2 as RankAdapter2
import app.graphql2.ChallengeRankAdapter as DranoVioRankingsAdapter
import app.graphql2.PublicIdAdapter2 as Friend_SquadAdapter
import app.graphql2.SquadAdapter as Friend_PublicSquadAdapter

object PlayerProfileAdapter : Adapter<Friend> {
  /**
   * A name's index in this list is its branch number in fromJson, so inserting a name shifts every
   * later branch: "avatar2d" is 7 and "avatarFrame" is 20. A new field must be added here, in the
   * when and in toJson together.
   */
  val RESPONSE_NAMES: List<String> = listOf(
      "publicId",
      "name",
      "bankroll",
      "xp",
      "winRate",
      "betsCount",
      "referredCount",
      "avatar2d",
      "league",
      "rankings",
      "rankingsArchives",
      "dranoVioRankings",
      "leaderboardRankingsArchives",
      "squads",
      "publicSquads",
      "diamonds",
      "newCards",
      "telsaTo",
      "periodCompetitionInfos",
      "clubSubscription",
      "avatarFrame"
  )

  /**
   * Fields may arrive in any order. Each starts null and is set when its name is matched, and a
   * name seen twice keeps the last value. Required fields use !!, so a missing publicId, rankings
   * or any other non-null field throws NullPointerException. avatar2d, league, telsaTo,
   * periodCompetitionInfos, clubSubscription and avatarFrame may stay null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Friend {
    var publicId: String? = null
    var name: String? = null
    var bankroll: Long? = null
    var xp: Int? = null
    var winRate: Int? = null
    var betsCount: Int? = null
    var referredCount: Int? = null
    var avatar2d: String? = null
    var league: Friend.League? = null
    var rankings: List<Friend.Ranking>? = null
    var rankingsArchives: List<Friend.RankingsArchive>? = null
    var dranoVioRankings: List<Friend.DranoVioRanking>? = null
    var leaderboardRankingsArchives: List<Friend.LeaderboardRankingsArchive>? = null
    var squads: List<Friend.Squad>? = null
    var publicSquads: List<Friend.PublicSquad>? = null
    var diamonds: Int? = null
    var newCards: List<Friend.NewCard>? = null
    var telsaTo: Boolean? = null
    var periodCompetitionInfos: Friend.PeriodCompetitionInfos? = null
    var clubSubscription: Friend.ClubSubscription? = null
    var avatarFrame: AvatarFrame? = null
    while (true) {
      // Results 0 to 20 each fill one local. Any other result takes the else branch, which returns
      // Friend from inside the loop, so the while never ends by falling through.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> publicId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // bankroll is not a built-in scalar. The adapter registered for BigIntScalar.bigIntScalar
        // is looked up in customScalarAdapters and must yield a Long. toJson repeats the same
        // lookup, so both directions use one mapping.
        2 -> bankroll = customScalarAdapters.responseAdapterFor<Long>(BigIntScalar.bigIntScalar).fromJson(reader, customScalarAdapters)
        3 -> xp = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        4 -> winRate = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        5 -> betsCount = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        6 -> referredCount = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        7 -> avatar2d = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // league accepts a JSON null through nullable(...). The list fields below use list(...)
        // with no nullable wrapper, which matches the !! they get when Friend is built.
        8 -> league = Adapters.nullable(Adapters.obj(IdAdapter1, false)).fromJson(reader, customScalarAdapters)
        // Each element is read as an object by its own adapter. An empty array gives an empty
        // list, which passes the !! check.
        9 -> rankings = Adapters.list(Adapters.obj(RankingAdapter5, false)).fromJson(reader, customScalarAdapters)
        10 -> rankingsArchives = Adapters.list(Adapters.obj(RankAdapter2, false)).fromJson(reader, customScalarAdapters)
        11 -> dranoVioRankings = Adapters.list(Adapters.obj(DranoVioRankingsAdapter, false)).fromJson(reader, customScalarAdapters)
        12 -> leaderboardRankingsArchives = Adapters.list(Adapters.obj(Friend_LeaderboardRankingsArchiveAdapter, false)).fromJson(reader, customScalarAdapters)
        13 -> squads = Adapters.list(Adapters.obj(Friend_SquadAdapter, false)).fromJson(reader, customScalarAdapters)
        14 -> publicSquads = Adapters.list(Adapters.obj(Friend_PublicSquadAdapter, false)).fromJson(reader, customScalarAdapters)
        15 -> diamonds = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        16 -> newCards = Adapters.list(Adapters.obj(CardAdapter3, false)).fromJson(reader, customScalarAdapters)
        // Unlike the other primitive fields, telsaTo uses the nullable boolean adapter, so it may
        // be null in Friend.
        17 -> telsaTo = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        18 -> periodCompetitionInfos = Adapters.nullable(Adapters.obj(PeriodCompetitionInfosAdapter, false)).fromJson(reader, customScalarAdapters)
        19 -> clubSubscription = Adapters.nullable(Adapters.obj(ClubSubscriptionAdapter, false)).fromJson(reader, customScalarAdapters)
        // avatarFrame is read by the aliased StateEnumAdapter, not by an object adapter. The
        // nullable wrapper leaves it null on a JSON null.
        20 -> avatarFrame = Adapters.nullable(AvatarFrameAdapter).fromJson(reader, customScalarAdapters)
        else -> return Friend(
          publicId = publicId!!,
          name = name!!,
          bankroll = bankroll!!,
          xp = xp!!,
          winRate = winRate!!,
          betsCount = betsCount!!,
          referredCount = referredCount!!,
          avatar2d = avatar2d,
          league = league,
          rankings = rankings!!,
          rankingsArchives = rankingsArchives!!,
          dranoVioRankings = dranoVioRankings!!,
          leaderboardRankingsArchives = leaderboardRankingsArchives!!,
          squads = squads!!,
          publicSquads = publicSquads!!,
          diamonds = diamonds!!,
          newCards = newCards!!,
          telsaTo = telsaTo,
          periodCompetitionInfos = periodCompetitionInfos,
          clubSubscription = clubSubscription,
          avatarFrame = avatarFrame
        )
      }
    }
  }

  /**
   * Writes every field, including nulls for the optional ones, in RESPONSE_NAMES order, so each
   * name written is one fromJson recognises. Opening and closing the object is left to the caller.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Friend
  ) {
    writer.name("publicId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, `value`.publicId)
    writer.name("name")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, `value`.name)
    writer.name("bankroll")
    // Uses the same registered BigIntScalar adapter as fromJson, so the Long is written in
    // whatever form that adapter defines.
    customScalarAdapters.responseAdapterFor<Long>(BigIntScalar.bigIntScalar).toJson(writer, customScalarAdapters, `value`.bankroll)
    writer.name("xp")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, `value`.xp)
    writer.name("winRate")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, `value`.winRate)
    writer.name("betsCount")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, `value`.betsCount)
    writer.name("referredCount")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, `value`.referredCount)
    writer.name("avatar2d")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.avatar2d)
    writer.name("league")
    Adapters.nullable(Adapters.obj(IdAdapter1, false)).toJson(writer, customScalarAdapters, `value`.league)
    writer.name("rankings")
    Adapters.list(Adapters.obj(RankingAdapter5, false)).toJson(writer, customScalarAdapters,
        `value`.rankings)
    writer.name("rankingsArchives")
    Adapters.list(Adapters.obj(RankAdapter2, false)).toJson(writer, customScalarAdapters,
        `value`.rankingsArchives)
    writer.name("dranoVioRankings")
    Adapters.list(Adapters.obj(DranoVioRankingsAdapter, false)).toJson(writer, customScalarAdapters,
        `value`.dranoVioRankings)
    writer.name("leaderboardRankingsArchives")
    Adapters.list(Adapters.obj(Friend_LeaderboardRankingsArchiveAdapter, false)).toJson(writer,
        customScalarAdapters, `value`.leaderboardRankingsArchives)
    writer.name("squads")
    Adapters.list(Adapters.obj(Friend_SquadAdapter, false)).toJson(writer, customScalarAdapters,
        `value`.squads)
    writer.name("publicSquads")
    Adapters.list(Adapters.obj(Friend_PublicSquadAdapter, false)).toJson(writer, customScalarAdapters,
        `value`.publicSquads)
    writer.name("diamonds")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, `value`.diamonds)
    writer.name("newCards")
    Adapters.list(Adapters.obj(CardAdapter3, false)).toJson(writer, customScalarAdapters,
        `value`.newCards)
    writer.name("telsaTo")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, `value`.telsaTo)
    writer.name("periodCompetitionInfos")
    Adapters.nullable(Adapters.obj(PeriodCompetitionInfosAdapter, false)).toJson(writer, customScalarAdapters,
        `value`.periodCompetitionInfos)
    writer.name("clubSubscription")
    Adapters.nullable(Adapters.obj(ClubSubscriptionAdapter, false)).toJson(writer, customScalarAdapters,
        `value`.clubSubscription)
    writer.name("avatarFrame")
    Adapters.nullable(AvatarFrameAdapter).toJson(writer, customScalarAdapters, `value`.avatarFrame)
  }
}
