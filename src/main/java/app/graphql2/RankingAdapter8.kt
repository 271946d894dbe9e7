/*
 * Converts CompetitionLeague to and from JSON, one field at a time. fromJson loops over keys, and
 * selectName maps each key to its position in FIELD_NAMES. The value is read into a local, and the
 * object is built once the loop ends. toJson writes the same six keys in that fixed order. The
 * logo object is handled by CompetitionDivisionAdapter6.
 */
package app.graphql2

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object RankingAdapter8 : Adapter<CompetitionLeague> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CompetitionLeague {
    var id: String? = null
    var name: String? = null
    var rank: Int? = null
    var usersCount: Int? = null
    var banner: String? = null
    var logo: CompetitionLeague.Logo? = null

    // Keys may arrive in any order. A result outside 0 to 5 ends the loop, so fields after that
    // point are not read.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String
        1 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String
        2 -> rank = Adapters.IntAdapter.fromJson(reader, customScalarAdapters) as Int
        3 -> usersCount = Adapters.IntAdapter.fromJson(reader, customScalarAdapters) as Int
        4 -> banner = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // A JSON null gives a null logo; otherwise the object is read through
        // CompetitionDivisionAdapter6.
        5 -> logo =
            Adapters.nullable(Adapters.obj(CompetitionDivisionAdapter6, true)).fromJson(reader,
                customScalarAdapters) as CompetitionLeague.Logo?
        else -> break
      }
    }

    return CompetitionLeague(
        id = id!!,
        name = name!!,
        rank = rank!!,
        usersCount = usersCount!!,
        banner = banner,
        logo = logo
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CompetitionLeague
  ) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("rank")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.rank)
    writer.name("usersCount")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.usersCount)
    // Nullable fields are still written, as explicit nulls, so the output always has all six keys.
    writer.name("banner")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.banner)
    writer.name("logo")
    Adapters.nullable(Adapters.obj(CompetitionDivisionAdapter6, true)).toJson(writer, customScalarAdapters,
        value.logo)
  }

  /**
   * The when branches depend on this order; inserting a name shifts every later index.
   */
  val FIELD_NAMES = listOf("id", "name", "rank", "usersCount", "banner", "logo")
}
