/*
 * Converts User.CompetitionInfos to and from a JSON object holding one optional field,
 * hasPastPeriodRewardsToClaim, which is read and written as a nullable string.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.NullableStringAdapter
import m9.JsonReader
import m9.JsonWriter

object PastRewardsAdapter : Adapter<User.CompetitionInfos> {
    val RESPONSE_NAMES = listOf("hasPastPeriodRewardsToClaim")

    /**
     * Nothing here is required, so a missing field is not an error: with no matching name the loop
     * ends at once and the result holds null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): User.CompetitionInfos {
        var hasPastPeriodRewardsToClaim: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> hasPastPeriodRewardsToClaim = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return User.CompetitionInfos(
            hasPastPeriodRewardsToClaim = hasPastPeriodRewardsToClaim,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: User.CompetitionInfos) {
        val hasPastPeriodRewardsToClaim = value.hasPastPeriodRewardsToClaim
        writer.W("hasPastPeriodRewardsToClaim")
        NullableStringAdapter.toJson(writer, customScalarAdapters, hasPastPeriodRewardsToClaim)
    }
}
