package app.graphql.adapters

import app.graphql.GetPresetsChallengeCompetitionsQuery
import app.graphql2.EventAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * DranoVioCompetition is __typename plus EventAdapter's fragment. Both come from one JSON
 * object, which is read twice.
 */
object ProfileTypenameAdapter : Adapter<GetPresetsChallengeCompetitionsQuery.DranoVioCompetition> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPresetsChallengeCompetitionsQuery.DranoVioCompetition {
        var typename: String? = null

        // Reads to the object's end. Keys other than __typename are skipped on this pass.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Goes back to the start so EventAdapter also sees fields that came before __typename.
        reader.rewind()


        val dranoVioCompetitionDetails = EventAdapter.fromJson(reader, customScalarAdapters)
        // An absent __typename throws NullPointerException.
        return GetPresetsChallengeCompetitionsQuery.DranoVioCompetition(
            typename = typename!!,
            dranoVioCompetitionDetails = dranoVioCompetitionDetails,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPresetsChallengeCompetitionsQuery.DranoVioCompetition) {
        StringAdapter.toJson(writer.name("__typename"), customScalarAdapters, value.typename)
        EventAdapter.toJson(writer, customScalarAdapters, value.dranoVioCompetitionDetails)
    }
}
