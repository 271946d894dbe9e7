package app.graphql.adapters

import app.graphql.AdapterLib.CustomScalarAdapters
import app.graphql.AdapterLib.Adapters
import app.graphql.AdapterLib.Adapter
import app.graphql.JsonReader
import app.graphql.JsonWriter
import app.graphql.JoinChallengeAndroidMutation

/**
 * Top-level data of JoinChallengeAndroidMutation. challengeJoin is nullable and is handled by
 * BoostType.
 */
object ChallengeJoinAdapter : Adapter<JoinChallengeAndroidMutation.Data> {
    val RESPONSE_NAMES = listOf("challengeJoin")
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JoinChallengeAndroidMutation.Data) {
        writer.name("challengeJoin")
        Adapters.nullable(Adapters.obj(BoostType, true)).write(writer, customScalarAdapters, value.challengeJoin)
    }
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JoinChallengeAndroidMutation.Data {
        var challengeJoin: JoinChallengeAndroidMutation.ChallengeJoin? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // If this key is left out of the response, the result is a Data with challengeJoin
                // null rather than an error.
                0 -> challengeJoin = Adapters.nullable(Adapters.obj(BoostType, true)).read(reader, customScalarAdapters)
                else -> break
            }
        }
        return JoinChallengeAndroidMutation.Data(
                challengeJoin = challengeJoin
        )
    }
}
