/*
 * Maps the challengeJoin mutation result to and from JoinChallengeAndroidMutation.Data. The single
 * field is a nullable object handled by the adapter imported here as BoostType.
 */
package app.graphql.adapters

import i9.CustomScalarAdapters
import i9.Adapters
import i9.Adapter
import m9.JsonReader
import m9.JsonWriter
import app.graphql.JoinChallengeAndroidMutation
import app.graphql.adapters.TypenameWithFragmentAdapter2 as BoostType

object ChallengeJoinAdapter : Adapter<JoinChallengeAndroidMutation.Data> {
    val RESPONSE_NAMES = listOf("challengeJoin")
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JoinChallengeAndroidMutation.Data) {
        writer.name("challengeJoin")
        // write and read build the same adapter chain, nullable around obj(BoostType, true), so
        // written JSON has the shape read expects.
        Adapters.nullable(Adapters.obj(BoostType, true)).write(writer, customScalarAdapters, value.challengeJoin)
    }
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JoinChallengeAndroidMutation.Data {
        var challengeJoin: JoinChallengeAndroidMutation.ChallengeJoin? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> challengeJoin = Adapters.nullable(Adapters.obj(BoostType, true)).read(reader, customScalarAdapters)
                else -> break
            }
        }
        // No !! here: a missing key and an explicit JSON null both produce Data with challengeJoin
        // set to null, so callers cannot tell the two apart.
        return JoinChallengeAndroidMutation.Data(
                challengeJoin = challengeJoin
        )
    }
}
