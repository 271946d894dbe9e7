/*
 * Converts a GiftLock.Team between JSON and the model, with name required and shirtUrlHome
 * optional; branch indices follow the order of RESPONSE_NAMES.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object PlayerSummaryAdapter : Adapter2<GiftLock.Team> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiftLock.Team {
        var name: String? = null
        var shirtUrlHome: String? = null
        // Reading stops at the first selectName result that is not 0 or 1.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> shirtUrlHome = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // If name was never read, its !! throws NullPointerException, while an absent shirtUrlHome
        // stays null.
        return GiftLock.Team(
                name = name!!,
                shirtUrlHome = shirtUrlHome
        )
    }

    /**
     * Writes both names in the same order they are listed for reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiftLock.Team) {
        writer.name("name")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("shirtUrlHome")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.shirtUrlHome)
    }
    val RESPONSE_NAMES = listOf("name", "shirtUrlHome")
}
