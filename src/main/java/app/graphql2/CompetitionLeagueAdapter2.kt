/*
 * Converts a competition league JSON object to and from CompetitionLeagueFragment. readLeague
 * pulls keys one at a time and matches each against fieldNames by index. It stores each value in a
 * nullable local and builds the fragment once selectName returns an index it does not handle.
 * writeLeague emits the same keys in list order. fromJson and toJson only delegate to these two,
 * which can also be called directly. Nested objects go to ProfileWrapperAdapter, NameAdapter3,
 * NameOnlyAdapter and ImageAdapter.
 */
package app.graphql2

import app.graphql.adapters.AdapterUtils
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2

object CompetitionLeagueAdapter2 : Adapter2<CompetitionLeagueFragment> {
  /**
   * The when branches in readLeague use each name's position in this list: index 0 is
   * currentPeriodCompetitionDivisions and index 12 is maxNorneFenCoins. Inserting or reordering a
   * name shifts every branch after it.
   */
  val fieldNames: List<String> = listOf("currentPeriodCompetitionDivisions", "nextCompetitionLeague", "previousCompetitionLeague", "name", "rank", "id", "banner", "usersCount", "logo", "bannerTextColor", "accentColor", "backgroundColor", "maxNorneFenCoins")

  /**
   * Never begins or ends an object, so the reader must already be inside the league object. Keys
   * may arrive in any order, and a repeated key overwrites the earlier value. name, rank, id,
   * usersCount and bannerTextColor are asserted with !!, so an object lacking any of them throws
   * NullPointerException. The other eight fields stay null when absent.
   */
  fun readLeague(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompetitionLeagueFragment {
    var currentPeriodCompetitionDivisions: List<CompetitionLeagueFragment.CurrentPeriodCompetitionDivision>? = null
    var nextCompetitionLeague: CompetitionLeagueFragment.NextCompetitionLeague? = null
    var previousCompetitionLeague: CompetitionLeagueFragment.PreviousCompetitionLeague? = null
    var name: String? = null
    var rank: Int? = null
    var id: String? = null
    var banner: String? = null
    var usersCount: Int? = null
    var logo: CompetitionLeagueFragment.Logo? = null
    var bannerTextColor: String? = null
    var accentColor: String? = null
    var backgroundColor: String? = null
    var maxNorneFenCoins: Int? = null
    // The else branch is the only exit: any selectName result outside 0 to 12 returns the fragment
    // built from what has been read so far.
    while (true) {
      when (reader.selectName(fieldNames)) {
        // A JSON null gives a null list; otherwise each array element is read through
        // ProfileWrapperAdapter.
        0 -> currentPeriodCompetitionDivisions = Adapters.nullable(Adapters.list(Adapters.typed(ProfileWrapperAdapter, true))).read(reader, customScalarAdapters)
        1 -> nextCompetitionLeague = Adapters.nullable(Adapters.typed(NameAdapter3, false)).read(reader, customScalarAdapters)
        2 -> previousCompetitionLeague = Adapters.nullable(Adapters.typed(NameOnlyAdapter, false)).read(reader, customScalarAdapters)
        3 -> name = Adapters.StringAdapter.read(reader, customScalarAdapters)
        4 -> rank = Adapters.IntAdapter.read(reader, customScalarAdapters)
        5 -> id = Adapters.StringAdapter.read(reader, customScalarAdapters)
        // banner, accentColor and backgroundColor use the nullable string adapter, while name, id
        // and bannerTextColor use the strict one, matching which constructor arguments carry !!.
        6 -> banner = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
        7 -> usersCount = Adapters.IntAdapter.read(reader, customScalarAdapters)
        8 -> logo = Adapters.nullable(Adapters.typed(ImageAdapter, false)).read(reader, customScalarAdapters)
        9 -> bannerTextColor = Adapters.StringAdapter.read(reader, customScalarAdapters)
        10 -> accentColor = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
        11 -> backgroundColor = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
        // Because this is nullable, a missing key and an explicit JSON null both leave
        // maxNorneFenCoins as null.
        12 -> maxNorneFenCoins = Adapters.NullableIntAdapter.read(reader, customScalarAdapters)
        else -> return CompetitionLeagueFragment(
            currentPeriodCompetitionDivisions = currentPeriodCompetitionDivisions,
            nextCompetitionLeague = nextCompetitionLeague,
            previousCompetitionLeague = previousCompetitionLeague,
            name = name!!,
            rank = rank!!,
            id = id!!,
            banner = banner,
            usersCount = usersCount!!,
            logo = logo,
            bannerTextColor = bannerTextColor!!,
            accentColor = accentColor,
            backgroundColor = backgroundColor,
            maxNorneFenCoins = maxNorneFenCoins
        ) 
      }
    }
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompetitionLeagueFragment = readLeague(reader, customScalarAdapters)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompetitionLeagueFragment) = writeLeague(writer, customScalarAdapters, value)

  /**
   * Writes only name/value pairs with no beginObject or endObject, so the caller must already have
   * an object open.
   */
  fun writeLeague(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompetitionLeagueFragment) {
    writer.name("currentPeriodCompetitionDivisions")
    // A null list is written as JSON null rather than the key being skipped.
    Adapters.nullable(Adapters.list(Adapters.typed(ProfileWrapperAdapter, true))).write(writer, customScalarAdapters, value.currentPeriodCompetitionDivisions)
    writer.name("nextCompetitionLeague")
    Adapters.nullable(Adapters.typed(NameAdapter3, false)).write(writer, customScalarAdapters, value.nextCompetitionLeague)
    writer.name("previousCompetitionLeague")
    Adapters.nullable(Adapters.typed(NameOnlyAdapter, false)).write(writer, customScalarAdapters, value.previousCompetitionLeague)
    writer.name("name")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.name)
    writer.name("rank")
    AdapterUtils.writeNonNull(value.rank, Adapters.IntAdapter, writer, customScalarAdapters, "id")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.id)
    writer.name("banner")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.banner)
    writer.name("usersCount")
    AdapterUtils.writeNonNull(value.usersCount, Adapters.IntAdapter, writer, customScalarAdapters, "logo")
    Adapters.nullable(Adapters.typed(ImageAdapter, false)).write(writer, customScalarAdapters, value.logo)
    writer.name("bannerTextColor")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.bannerTextColor)
    writer.name("accentColor")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.accentColor)
    writer.name("backgroundColor")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.backgroundColor)
    writer.name("maxNorneFenCoins")
    Adapters.NullableIntAdapter.write(writer, customScalarAdapters, value.maxNorneFenCoins)
  }
}
