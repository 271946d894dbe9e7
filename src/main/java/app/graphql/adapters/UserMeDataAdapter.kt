/*
 * Maps the userMe data of UserCompetitionRewardToClaimAndroidQuery, a nullable object handled by
 * PeriodCompetitionInfosAdapter2, to and from UserCompetitionRewardToClaimAndroidQuery.Data.
 */
package app.graphql.adapters

import app.graphql.UserCompetitionRewardToClaimAndroidQuery
import i9.CustomScalarAdapters
import i9.Adapters
import i9.Adapter
import m9.JsonReader
import m9.JsonWriter

object UserMeDataAdapter : Adapter<UserCompetitionRewardToClaimAndroidQuery.Data> {
    val RESPONSE_NAMES = listOf("userMe")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserCompetitionRewardToClaimAndroidQuery.Data) {
        writer.name("userMe")
        // write and read build the same nullable obj chain, so a null userMe written here reads
        // back as null.
        Adapters.nullable(Adapters.obj(PeriodCompetitionInfosAdapter2, false)).write(writer, customScalarAdapters, value.userMe)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCompetitionRewardToClaimAndroidQuery.Data {
        var userMe: UserCompetitionRewardToClaimAndroidQuery.UserMe? = null

        // Only the "userMe" key is stored. The loop stops at the first key that selectName does
        // not place in RESPONSE_NAMES.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> userMe = Adapters.nullable(Adapters.obj(PeriodCompetitionInfosAdapter2, false)).read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // userMe has no !!, so Data is built with null when the key is missing or holds JSON null.
        return UserCompetitionRewardToClaimAndroidQuery.Data(
                userMe = userMe
        )
    }
}
