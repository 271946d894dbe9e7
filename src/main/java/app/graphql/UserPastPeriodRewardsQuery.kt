/*
 * Describes a GraphQL query with no variables that reads
 * userMe.competitionInfos.hasPastPeriodRewardsToClaim. UserMeAdapter8 parses the reply into nested
 * UserPastPeriodRewardsData, UserMe and CompetitionInfos values.
 */
package app.graphql

import app.graphql.adapters.UserMeAdapter8
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import i9.Operation
import i9.Query
import m9.JsonWriter

class UserPastPeriodRewardsQuery : Query<UserPastPeriodRewardsQuery.UserPastPeriodRewardsData> {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Nothing to marshal
    }

    override fun adapter(): Adapter<UserPastPeriodRewardsData> {
        return Adapters.obj(UserMeAdapter8, false)
    }

    override fun document(): String =
        "query UserPastPeriodRewardsKeyAndroid { userMe { competitionInfos { hasPastPeriodRewardsToClaim } } }"

    /**
     * With no variables, every instance is interchangeable: equality depends on the class alone,
     * and hashCode follows the class.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class == this::class
    }

    override fun hashCode(): Int = this::class.hashCode()

    override fun id(): String =
        "6cf78b3af9d6a5f215fe2f126b153a0b0485437ef6d65f5b146a69cd55efe3fe"

    override fun name(): String = "UserPastPeriodRewardsKeyAndroid"

    /**
     * userMe and competitionInfos are each nullable, so reading the flag needs a null check at
     * both levels.
     */
    data class UserPastPeriodRewardsData(val userMe: UserMe?) : Operation.Data {
        override fun toString(): String = "Data(userMe=$userMe)"
    }

    data class UserMe(val competitionInfos: CompetitionInfos?)

    data class CompetitionInfos(val hasPastPeriodRewardsToClaim: String?)
}
