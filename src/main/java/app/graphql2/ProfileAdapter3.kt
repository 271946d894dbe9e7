/*
 * Reads and writes a SquadUser profile held in a JSON object. readProfile walks the keys by their
 * index in fieldNames and fills nullable locals. It calls the positional SquadUser constructor
 * once selectName gives an unhandled index, and writeProfile emits the keys back in list order.
 * fromJson and toJson delegate to these two. Both stay callable directly, which
 * TypedProfileAdapter uses to place a profile inside its typed wrapper.
 */
package app.graphql2

import app.graphql.adapters.AdapterUtils
import app.graphql.adapters.BooleanAdapterUtils
import app.inputs.DateScalar
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2

object ProfileAdapter3 : Adapter2<SquadUser> {
  /**
   * The when branches in readProfile depend on this order, from publicId at index 0 to
   * periodCompetitionInfos at index 9.
   */
  val fieldNames: List<String> = listOf("publicId", "name", "coins", "avatar2d", "createdAt", "isTroll", "league", "rankings", "rankingsArchives", "periodCompetitionInfos")

  /**
   * Assumes the reader is already inside the object. publicId, name, coins, createdAt, isTroll,
   * rankings and rankingsArchives are asserted with !!, so omitting any of them throws
   * NullPointerException. avatar2d, league and periodCompetitionInfos may be absent or null.
   */
  fun readProfile(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SquadUser {
    var publicId: String? = null
    var name: String? = null
    var coins: Int? = null
    var avatar2d: String? = null
    var createdAt: LocalDate? = null
    var isTroll: Boolean? = null
    var league: SquadUser.League? = null
    var rankings: List<SquadUser.Ranking>? = null
    var rankingsArchives: List<SquadUser.RankingsArchive>? = null
    var periodCompetitionInfos: SquadUser.PeriodCompetitionInfos? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> publicId = Adapters.StringAdapter.read(reader, customScalarAdapters)
        1 -> name = Adapters.StringAdapter.read(reader, customScalarAdapters)
        2 -> coins = Adapters.IntAdapter.read(reader, customScalarAdapters)
        3 -> avatar2d = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
        // createdAt is a LocalDate decoded by the dateWrapperAdapter taken from the registry, and
        // writeProfile encodes it with the same adapter.
        4 -> createdAt = customScalarAdapters.dateWrapperAdapter().read(reader, customScalarAdapters)
        5 -> isTroll = Adapters.BooleanAdapter.read(reader, customScalarAdapters)
        // The value from CompetitionIdAdapter is cast to SquadUser.League?. A null passes the
        // cast, and any other type throws ClassCastException.
        6 -> league = Adapters.nullable(Adapters.typed(CompetitionIdAdapter, false)).read(reader, customScalarAdapters) as SquadUser.League?
        7 -> rankings = Adapters.list(Adapters.typed(RankingAdapter4, false)).read(reader, customScalarAdapters)
        // Both ranking lists have no nullable wrapper. An empty array gives an empty list, while a
        // missing key trips the !! in the constructor call.
        8 -> rankingsArchives = Adapters.list(Adapters.typed(RankingAdapter5, false)).read(reader, customScalarAdapters)
        9 -> periodCompetitionInfos = Adapters.nullable(Adapters.typed(CompetitionDivisionAdapter4, false)).read(reader, customScalarAdapters)
        else -> return SquadUser(publicId!!, name!!, coins!!, avatar2d, createdAt!!, isTroll!!, league, rankings!!, rankingsArchives!!, periodCompetitionInfos)
      }
    }
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SquadUser = readProfile(reader, customScalarAdapters)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SquadUser) = writeProfile(writer, customScalarAdapters, value)

  /**
   * Emits only name/value pairs, so the caller must have begun the object. TypedProfileAdapter
   * writes __typename first and then calls this.
   */
  fun writeProfile(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SquadUser) {
    writer.name("publicId")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.publicId)
    writer.name("name")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.name)
    writer.name("coins")
    AdapterUtils.writeNonNull(value.coins, Adapters.IntAdapter, writer, customScalarAdapters, "avatar2d")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.avatar2d)
    writer.name("createdAt")
    customScalarAdapters.dateWrapperAdapter().write(writer, customScalarAdapters, value.createdAt)
    writer.name("isTroll")
    BooleanAdapterUtils.writeNonNull(value.isTroll, Adapters.BooleanAdapter, writer, customScalarAdapters, "league")
    Adapters.nullable(Adapters.typed(CompetitionIdAdapter, false)).write(writer, customScalarAdapters, value.league)
    writer.name("rankings")
    Adapters.list(Adapters.typed(RankingAdapter4, false)).write(writer, customScalarAdapters, value.rankings)
    writer.name("rankingsArchives")
    Adapters.list(Adapters.typed(RankingAdapter5, false)).write(writer, customScalarAdapters, value.rankingsArchives)
    writer.name("periodCompetitionInfos")
    Adapters.nullable(Adapters.typed(CompetitionDivisionAdapter4, false)).write(writer, customScalarAdapters, value.periodCompetitionInfos)
  }
}
