/*
 * Maps a ChallengeRef of ChallengesAndroidQuery. fromJson first reads only "__typename", then
 * rewinds and hands the whole object to OfferAdapter, which yields challenge. The two values are
 * combined into one ChallengeRef, and toJson writes them back into a single object in the same
 * order.
 */
package app.graphql.adapters

import app.graphql.ChallengesAndroidQuery
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.OfferAdapter

object TypenameWithFieldsAdapter : Adapter2<ChallengesAndroidQuery.ChallengeRef> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChallengesAndroidQuery.ChallengeRef {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without this rewind, OfferAdapter would start after the fields the loop has already
        // consumed. With it, both passes read the same object.
        reader.rewind()
        val challenge = OfferAdapter.fromJson(reader, customScalarAdapters)
        // __typename!! throws a NullPointerException if the object had no "__typename", and this
        // check runs only after OfferAdapter has read the object.
        return ChallengesAndroidQuery.ChallengeRef(
            challenge = challenge,
            __typename = __typename!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChallengesAndroidQuery.ChallengeRef) {
        writer.name("__typename")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        OfferAdapter.toJson(writer, customScalarAdapters, value.challenge)
    }
}
