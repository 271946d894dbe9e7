/*
 * Converts the period competition infos of the reward-to-claim query between JSON and
 * PeriodCompetitionInfos, which hold one optional Boolean, "hasRewardsToClaim".
 */
package app.graphql.adapters

import app.graphql.UserCompetitionRewardToClaimAndroidQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object RewardsClaimAdapter : Adapter<UserCompetitionRewardToClaimAndroidQuery.PeriodCompetitionInfos> {
    val RESPONSE_NAMES = listOf("hasRewardsToClaim")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCompetitionRewardToClaimAndroidQuery.PeriodCompetitionInfos {
        var hasRewardsToClaim: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableBooleanAdapter accepts null as well as true or false, so the field has
                // three states: null, true and false.
                0 -> hasRewardsToClaim = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no !! check, so a response without the key gives hasRewardsToClaim = null
        // rather than an error.
        return UserCompetitionRewardToClaimAndroidQuery.PeriodCompetitionInfos(
                hasRewardsToClaim = hasRewardsToClaim
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserCompetitionRewardToClaimAndroidQuery.PeriodCompetitionInfos) {
        writer.name("hasRewardsToClaim")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasRewardsToClaim)
    }
}
