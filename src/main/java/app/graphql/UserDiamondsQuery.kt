/*
 * Describes a query with no variables for the current user's diamonds and weekly diamond-day
 * counts, which UserMeDataAdapter2 parses into UserDiamondsData. With no state, every instance
 * equals every other and shares one hash.
 */
package app.graphql

import app.graphql.adapters.UserMeDataAdapter2
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Query
import m9.JsonWriter
import i9.obj

class UserDiamondsQuery : Query<UserDiamondsQuery.UserDiamondsData> {

    data class UserDiamondsData(val userMe: UserMe?) : Query.Data {
        override fun toString(): String = "Data(userMe=$userMe)"
    }
    data class UserMe(val diamonds: Int, val weekDiamondDays: Int, val weekDiamondDaysUnlocked: Int)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This query has no variables
    }

    override fun rootField() = rootFieldOf("Query")
    override fun adapter(): Adapter<UserDiamondsData> = UserMeDataAdapter2.obj()

    override fun id(): String = "342ffbd599e3b9a780604f2c1e5eedbb0d5fa8c6e7eaf274c4e3b0b69f6985cb"

    override fun document(): String = "query UserDiamondsAndroid { userMe { diamonds weekDiamondDays weekDiamondDaysUnlocked } }"

    override fun name() = "UserDiamondsAndroid"

    override fun equals(other: Any?): Boolean {
        // Returns true only when other has exactly this runtime class, and false for null or any
        // other class.
        return other?.let { it::class == this::class } ?: return false
    }

    override fun hashCode(): Int {
        return this::class.hashCode()
    }
}
