/*
 * Converts a ranking archive logo between JSON and RankingArchiveLight.Logo by reading __typename
 * and then always handing the whole object to SizesAdapter for its competition division logos;
 * writing follows the same order.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object GiftLockAdapter : Adapter2<RankingArchiveLight.Logo> {
    val TYPENAME_KEYS: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RankingArchiveLight.Logo {
        var __typename: String? = null
        while (true) {
            // Any result other than 0 ends the loop, leaving __typename as it was read so far.
            when (reader.selectName(TYPENAME_KEYS)) {
                0 -> __typename = Adapters.STRING_ADAPTER.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back to the start of the object so the fragment adapter sees every field.
        reader.rewind()
        val competitionDivisionLogos = SizesAdapter.readSizes(reader, customScalarAdapters)
        return RankingArchiveLight.Logo(
            __typename = __typename!!,
            competitionDivisionLogos = competitionDivisionLogos
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RankingArchiveLight.Logo) {
        writer.name("__typename")
        Adapters.STRING_ADAPTER.toJson(writer, customScalarAdapters, value.__typename)
        SizesAdapter.writeSizes(writer, customScalarAdapters, value.competitionDivisionLogos)
    }
}
