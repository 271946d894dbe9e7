package app.graphql.adapters

import app.graphql.JoinChallengeAndroidMutation
import app.graphql.api.Adapter2
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql2.OfferAdapter
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

object TypenameWithFragmentAdapter2 : Adapter2<JoinChallengeAndroidMutation.ChallengeJoin> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JoinChallengeAndroidMutation.ChallengeJoin {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The loop consumed the object while looking for __typename. Rewinding lets OfferAdapter
        // parse the whole object again from its first field.
        reader.rewind()
        var challenge = OfferAdapter.fromJson(reader, customScalarAdapters)
        // typename is required, and the !! throws if __typename never appeared.
        return JoinChallengeAndroidMutation.ChallengeJoin(
            typename = typename!!,
            challenge = challenge
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JoinChallengeAndroidMutation.ChallengeJoin) {
        writer.name("__typename")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.typename)
        
        // Offer fields are written flat into this object after __typename, the same layout
        // fromJson expects.
        OfferAdapter.toResponse(writer, customScalarAdapters, value.challenge)
    }
    
}
