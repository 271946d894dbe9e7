/*
 * Reads and writes the Flags object of the foreground user query, which carries the single
 * optional boolean isUsingNewCoreMechanics.
 */
package app.graphql.adapters

import app.graphql.UserForegroundAndroidQuery.Flags
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object IsUsingNewCoreMechanicsAdapter : Adapter<Flags> {
    val RESPONSE_NAMES =
        listOf(
            "isUsingNewCoreMechanics",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Flags {
        // Left null when the key is missing or is JSON null, so callers see three states: true,
        // false or null.
        var isUsingNewCoreMechanics: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> isUsingNewCoreMechanics = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Flags(
            isUsingNewCoreMechanics = isUsingNewCoreMechanics,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Flags,
    ) {
        // Always emits the key, as JSON null when the flag is null.
        writer.name("isUsingNewCoreMechanics")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isUsingNewCoreMechanics)
    }
}
