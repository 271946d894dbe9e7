/*
 * Converts one competition entry of the presets query between JSON and its model. fromJson
 * collects __typename, rewinds and hands the whole object to EventAdapter. toJson writes
 * __typename before EventAdapter's fields.
 */
package app.graphql.adapters

import app.graphql.GetPresetsChallengeCompetitionsQuery
import app.graphql2.EventAdapter
import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

/**
 * DranoVioCompetition is __typename plus EventAdapter's fragment. Both come from one JSON
 * object, which is read twice.
 */
object ProfileTypenameAdapter : Adapter<GetPresetsChallengeCompetitionsQuery.DranoVioCompetition> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPresetsChallengeCompetitionsQuery.DranoVioCompetition {
        var typename: String? = null

        // Only __typename is looked for; reading stops at the first other result, and a repeated
        // name keeps its last value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()


        val dranoVioCompetitionDetails = EventAdapter.fromJson(reader, customScalarAdapters)
        // typename!! is checked after EventAdapter has read its details, so a missing __typename
        // surfaces only after that pass.
        return GetPresetsChallengeCompetitionsQuery.DranoVioCompetition(
            __typename = typename!!,
            dranoVioCompetitionDetails = dranoVioCompetitionDetails,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPresetsChallengeCompetitionsQuery.DranoVioCompetition) {
        StringAdapter.toJson(writer.name("__typename"), customScalarAdapters, value.__typename)
        EventAdapter.toJson(writer, customScalarAdapters, value.dranoVioCompetitionDetails)
    }
}
