/*
 * Converts the UserMe object of UserPastPeriodRewardsQuery to and from its single competitionInfos
 * field. The nested object goes through RewardsClaimStatusAdapter, wrapped first by i9.d_2.c with
 * false and then by i9.d_2.b. The write method a and the read method b build the same wrapper
 * chain, so both directions handle the nested value the same way.
 */
package app.graphql.adapters

import app.graphql.UserPastPeriodRewardsQuery

object CompetitionInfosAdapter : i9.b_2<UserPastPeriodRewardsQuery.UserMe> {
    val FIELD_NAMES = listOf<String>("competitionInfos")

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        `value`: UserPastPeriodRewardsQuery.UserMe,
    ) {
        writer.W("competitionInfos")
        i9.d_2.b(i9.d_2.c(RewardsClaimStatusAdapter, false)).a(writer, customScalarAdapters,
                value.competitionInfos)
    }

    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2,
    ): UserPastPeriodRewardsQuery.UserMe {
        var competitionInfos: UserPastPeriodRewardsQuery.CompetitionInfos? = null
        while (true) {
            when (reader.G0(FIELD_NAMES)) {
                // Index 0 from G0 stores the nested value, which may be null, and any other result
                // ends the loop. If the field never matches, competitionInfos stays null.
                0 -> competitionInfos = i9.d_2.b(i9.d_2.c(RewardsClaimStatusAdapter, false)).b(reader,
                        customScalarAdapters) as UserPastPeriodRewardsQuery.CompetitionInfos?
                else -> break
            }
        }
        return UserPastPeriodRewardsQuery.UserMe(
            competitionInfos = competitionInfos
        )
    }
}
