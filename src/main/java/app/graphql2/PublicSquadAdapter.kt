/*
 * Converts a SupportedTeam to and from a reader and writer using the six names in RESPONSE_NAMES.
 * fromJson fills local variables in any arrival order until G0 returns an index outside 0..5.
 * toJson writes all six names in list order, including null values. The b and a overrides forward
 * to these two methods.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object PublicSquadAdapter : b_2<SupportedTeam> {
  val RESPONSE_NAMES: List<String> = listOf("id", "name", "shirtUrlHome", "supporterCount", "assetLogoId", "assetLogoUrl")

  override fun fromJson(reader: g_2, customScalarAdapters: q_2): SupportedTeam {
    var id: String? = null
    var name: String? = null
    var shirtUrlHome: String? = null
    var supporterCount: Int? = null
    var assetLogoId: Int? = null
    var assetLogoUrl: String? = null
    while (true) {
      // Each index is a position in RESPONSE_NAMES; for example, 3 is "supporterCount". Reordering
      // the list without changing these branches would store values in the wrong variables.
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> id = d_2.a.b(reader, customScalarAdapters)
        1 -> name = d_2.a.b(reader, customScalarAdapters)
        2 -> shirtUrlHome = d_2.i.b(reader, customScalarAdapters)
        3 -> supporterCount = d_2.k.b(reader, customScalarAdapters)
        4 -> assetLogoId = d_2.k.b(reader, customScalarAdapters)
        5 -> assetLogoUrl = d_2.i.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only id and name are required, and a missing one throws NullPointerException at !!. The
    // other four may be null.
    return SupportedTeam(id!!, name!!, shirtUrlHome, supporterCount, assetLogoId, assetLogoUrl)
  }

  override fun toJson(writer: h_2, customScalarAdapters: q_2, value: SupportedTeam) {
    writer.W("id")
    d_2.a.a(writer, customScalarAdapters, value.id)

    writer.W("name")
    d_2.a.a(writer, customScalarAdapters, value.name)

    writer.W("shirtUrlHome")
    d_2.i.a(writer, customScalarAdapters, value.shirtUrlHome)

    writer.W("supporterCount")
    d_2.k.a(writer, customScalarAdapters, value.supporterCount)

    writer.W("assetLogoId")
    d_2.k.a(writer, customScalarAdapters, value.assetLogoId)

    writer.W("assetLogoUrl")
    d_2.i.a(writer, customScalarAdapters, value.assetLogoUrl)
  }

  override fun b(reader: g_2, customScalarAdapters: q_2): SupportedTeam = fromJson(reader, customScalarAdapters)

  override fun a(writer: h_2, customScalarAdapters: q_2, value: SupportedTeam) {
    toJson(writer, customScalarAdapters, value)
  }
}
