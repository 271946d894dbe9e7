/*
 * Handles the challengeJoin result of the join-challenge mutation: the object's __typename plus a
 * challenge fragment that OfferAdapter reads from the same JSON object. Decoding is two passes
 * over that object, first the name loop for __typename, then OfferAdapter after a rewind. Encoding
 * writes __typename and then delegates the remaining fields to OfferAdapter.toResponse.
 */
package app.graphql.adapters

import app.graphql.JoinChallengeAndroidMutation
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import app.graphql2.OfferAdapter
import m9.JsonReader
import m9.JsonWriter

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
        // Without this rewind, OfferAdapter would start from wherever the __typename loop stopped
        // instead of reading the object again.
        reader.rewind()
        var challenge = OfferAdapter.fromJson(reader, customScalarAdapters)
        return JoinChallengeAndroidMutation.ChallengeJoin(
            __typename = typename!!,
            challenge = challenge
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JoinChallengeAndroidMutation.ChallengeJoin) {
        writer.name("__typename")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        
        // The fragment's fields are written right after __typename into the object the caller
        // opened, because this method opens no object of its own.
        OfferAdapter.toResponse(writer, customScalarAdapters, value.challenge)
    }
    
}
