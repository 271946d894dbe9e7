/*
 * Maps NextPeriodCompetitionDivision of UserNextCompetitionLeagueRewardAndroidQuery to and from
 * JSON. Its one field, "progressReward", is an optional list, and UserFragmentAdapter2 reads and
 * writes each element of it. fromJson and toJson build the same nullable-list adapter, so a null
 * list goes out as null.
 */
package app.graphql.adapters

import app.graphql.UserNextCompetitionLeagueRewardAndroidQuery
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object ProgressRewardAdapter : Adapter2<UserNextCompetitionLeagueRewardAndroidQuery.NextPeriodCompetitionDivision> {
    private val RESPONSE_NAMES = listOf("progressReward")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserNextCompetitionLeagueRewardAndroidQuery.NextPeriodCompetitionDivision {
        var progressReward: List<UserNextCompetitionLeagueRewardAndroidQuery.ProgressReward>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Wrapping order matters: nullable is outside list, so the whole list may be null.
                // Each element inside it still goes through a plain objectAdapter.
                0 -> progressReward = Adapters.nullable(Adapters.list(Adapters.objectAdapter(UserFragmentAdapter2, true))).fromJson(reader, customScalarAdapters)
                else ->  break
            }
        }
        // There is no !! here, so a missing field leaves progressReward null and that null is
        // passed on unchanged.
        return UserNextCompetitionLeagueRewardAndroidQuery.NextPeriodCompetitionDivision(
            progressReward = progressReward
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserNextCompetitionLeagueRewardAndroidQuery.NextPeriodCompetitionDivision) {
        writer.name("progressReward")
        Adapters.nullable(Adapters.list(Adapters.objectAdapter(UserFragmentAdapter2, true))).toJson(writer, customScalarAdapters, value.progressReward)
    }
}
