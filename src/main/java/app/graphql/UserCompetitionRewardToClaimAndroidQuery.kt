/*
 * Defines a parameterless GraphQL query asking whether the current user has competition rewards to
 * claim. a() writes no variables, and all instances are equal.
 */
package app.graphql

import app.graphql.adapters.UserMeDataAdapter

class UserCompetitionRewardToClaimAndroidQuery : i9.g0_2<UserCompetitionRewardToClaimAndroidQuery.Data> {
    override fun name(): String {
        return "UserCompetitionRewardToClaimAndroid"
    }

    override fun id(): String {
        return "a305fe74a49bed295874856e645194e595b046e69bb68e9a80ff8b1bdd643feb"
    }

    override fun b(): String {
        return "query UserCompetitionRewardToClaimAndroid { userMe { periodCompetitionInfos { hasRewardsToClaim } } }"
    }

    override fun adapter(): i9.a0_2<Data> {
        return i9.d_2.c(UserMeDataAdapter, false)
    }

    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2) {
    }

    /**
     * Every level here is nullable, so callers must check each step, for example
     * userMe?.periodCompetitionInfos?.hasRewardsToClaim == true, where any missing level yields
     * false.
     */
    data class Data(
        val userMe: UserMe?,
    ) : i9.b0_2.a_2

    data class UserMe(
        val periodCompetitionInfos: PeriodCompetitionInfos?,
    )

    data class PeriodCompetitionInfos(
        val hasRewardsToClaim: Boolean?,
    )
}
