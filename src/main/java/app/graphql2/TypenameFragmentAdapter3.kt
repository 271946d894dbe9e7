/*
 * Reads RegionGame.HomeTeam by taking __typename and then parsing the same JSON object again with
 * TeamAdapter for the team fragment. toJson writes __typename followed by the fragment's fields in
 * one flat object.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.RegionGame.HomeTeam

object TypenameFragmentAdapter3 : Adapter2<HomeTeam> {
    private val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): HomeTeam {
        var typeName: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typeName = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinding returns the reader to the start of the object, so TeamAdapter reads every team
        // field, including any that came before __typename.
        reader.rewind()
        val gameTeam = TeamAdapter.fromJson(reader, customScalarAdapters);
        // A missing __typename throws NullPointerException here, after TeamAdapter has already
        // run.
        return HomeTeam(
            typeName!!,
            gameTeam
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HomeTeam,
    ) {
        writer.name("__typename")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // TeamAdapter writes into the object already opened for __typename, so its fields sit
        // beside it rather than under a nested key.
        TeamAdapter.toJson(writer, customScalarAdapters, value.gameTeamFragment)
    }

}
