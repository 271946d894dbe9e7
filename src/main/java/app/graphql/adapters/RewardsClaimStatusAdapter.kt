/*
 * Reads and writes competition info holding one field, hasPastPeriodRewardsToClaim. The field is
 * handled as a nullable String in both directions. There is no required field, so fromResponse has
 * no path that throws a NullPointerException.
 */
package app.graphql.adapters

import app.graphql.UserPastPeriodRewardsQuery
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object RewardsClaimStatusAdapter : Adapter2<UserPastPeriodRewardsQuery.CompetitionInfos> {
    val responseNames = listOf("hasPastPeriodRewardsToClaim")

    override fun fromResponse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPastPeriodRewardsQuery.CompetitionInfos {
        var hasPastPeriodRewardsToClaim: String? = null
        while(true) {
            when (reader.selectName(responseNames)) {
                // NullableStringAdapter accepts a JSON null as well as a string value.
                0 -> hasPastPeriodRewardsToClaim = Adapters.NullableStringAdapter.fromResponse(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent key leaves hasPastPeriodRewardsToClaim null, the same result as an explicit
        // null.
        return UserPastPeriodRewardsQuery.CompetitionInfos(
            hasPastPeriodRewardsToClaim = hasPastPeriodRewardsToClaim
        )
    }

    override fun toResponse(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPastPeriodRewardsQuery.CompetitionInfos) {
        writer.name("hasPastPeriodRewardsToClaim")
        // The key is always written, even when the value is null.
        Adapters.NullableStringAdapter.toResponse(writer, customScalarAdapters, value.hasPastPeriodRewardsToClaim)
    }
}
