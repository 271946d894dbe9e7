/*
 * Converts DailyDeal.Team to and from JSON. fromJson reads name and shirtUrlHome by their index in
 * RESPONSE_NAMES until selectName returns any other value. toJson writes both keys in that order.
 */
package app.graphql2

import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters

object TeamInfoAdapter : Adapter2<DailyDeal.Team> {
    val RESPONSE_NAMES = listOf("name", "shirtUrlHome")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DailyDeal.Team {
        var name: String? = null
        var shirtUrlHome: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // shirtUrlHome goes through the nullable string adapter and stays null when the
                // key is absent.
                1 -> shirtUrlHome = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return DailyDeal.Team(
                name = name!!,
                shirtUrlHome = shirtUrlHome,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DailyDeal.Team) {
        writer.name("name")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)

        // The key is written even when shirtUrlHome is null, with null handed to the nullable
        // adapter.
        writer.name("shirtUrlHome")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.shirtUrlHome)
    }
}
