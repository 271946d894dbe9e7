/*
 * Converts a Challenge.LeagueCampaign to and from JSON with two string fields, id and terms. Both
 * fields are nullable when written and when read. Index 0 of RESPONSE_NAMES fills id and index 1
 * fills terms.
 */
package app.graphql2

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object TermsAdapter : Adapter<Challenge.LeagueCampaign> {
  val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "terms",
  )

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Challenge.LeagueCampaign,
  ) {
    writer.name("id")
    Adapters.NullableStringAdapter.write(writer,customScalarAdapters,value.id)
    writer.name("terms")
    Adapters.NullableStringAdapter.write(writer,customScalarAdapters,value.terms)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Challenge.LeagueCampaign {
    var id: String? = null
    var terms: String? = null
    // Neither field is required, so an object with no matching names yields a campaign whose id
    // and terms are both null.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.NullableStringAdapter.read(reader,customScalarAdapters)
        1 -> terms = Adapters.NullableStringAdapter.read(reader,customScalarAdapters)
        else -> break
      }
    }
    return Challenge.LeagueCampaign(
      id = id,
      terms = terms,
    )
  }
}
