/*
 * Maps the large, medium and small entries of a CompetitionDivisionLogos to and from JSON, reading
 * and writing each through the nullable string adapter. The object implements no adapter
 * interface, so callers invoke readSizes and writeSizes directly. Neither method opens or closes
 * the surrounding object.
 */
package app.graphql2

import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object SizesAdapter {
    val SIZE_NAMES = listOf("large", "medium", "small")

    fun readSizes(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CompetitionDivisionLogos {
        var large: String? = null
        var medium: String? = null
        var small: String? = null
        while (true) {
            // The index follows SIZE_NAMES, and any other result ends the loop. A missing size
            // simply stays null because no field is required.
            when (reader.selectName(SIZE_NAMES)) {
                0 -> large = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                1 -> medium = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                2 -> small = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        return CompetitionDivisionLogos(large, medium, small)
    }

    fun writeSizes(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CompetitionDivisionLogos
    ) {
        // All three keys are always written, and an absent size goes through the nullable adapter
        // rather than being skipped.
        writer.name("large")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.large)
        writer.name("medium")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.medium)
        writer.name("small")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.small)
    }
}
