/*
 * Reads and writes UserNextCompetitionLeagueRewardData, whose only field, userMe, is an optional
 * object handled by PeriodCompetitionInfosAdapter under Adapters.nullable.
 */
package app.graphql.adapters

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import app.graphql.UserNextCompetitionLeagueRewardAndroidQuery.UserMe as RewardUserMe
import app.graphql.UserNextCompetitionLeagueRewardAndroidQuery.Data as UserNextCompetitionLeagueRewardData
import m9.JsonReader
import m9.JsonWriter

object UserMeAdapter3 : Adapter<UserNextCompetitionLeagueRewardData> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserNextCompetitionLeagueRewardData {
        var userMe: RewardUserMe? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A null or absent userMe gives null in the result with no exception, since no !!
                // follows. Only index 0 from selectName assigns it.
                0 -> userMe = Adapters.nullable(Adapters.adapterOf(PeriodCompetitionInfosAdapter, false)).fromJson(reader, customScalarAdapters) as RewardUserMe?
                else -> break
            }
        }

        return UserNextCompetitionLeagueRewardData(
            userMe
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserNextCompetitionLeagueRewardData) {
        writer.name("userMe")
        // Unlike the Optional fields in CommentStateAdapter, this key is written even when userMe
        // is null.
        Adapters.nullable(Adapters.adapterOf(PeriodCompetitionInfosAdapter, false)).toJson(writer, customScalarAdapters, value.userMe)
    }

    val RESPONSE_NAMES = listOf("userMe")
}
