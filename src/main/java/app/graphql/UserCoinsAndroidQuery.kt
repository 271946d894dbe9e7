/*
 * Describes a query with no variables that fetches only the user's bankroll, held as a Long in
 * UserMe. Method b returns the query text and adapter wraps UserMeAdapter10 to build Data.
 */
package app.graphql

import app.graphql.adapters.UserMeAdapter10
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import m9.h_2

class UserCoinsAndroidQuery : g0_2<UserCoinsAndroidQuery.Data> {
    /**
     * Empty because the query takes no variables.
     */
    override fun a(
        writer: h_2,
        customScalarAdapters: q_2
    ) {
    }

    override fun adapter(): a0_2<Data> {
        return d_2.c(UserMeAdapter10, false)
    }

    override fun b(): String {
        return "query UserCoinsAndroid { userMe { bankroll } }"
    }

    /**
     * Equality depends only on class, so all instances match.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other.javaClass == this@UserCoinsAndroidQuery::class.java
    }

    override fun hashCode(): Int = this::class.hashCode()
    override fun id(): String = "6309638b71145c88027bc74910059839323704bbb13b8892314ab0b6ccb10d76"

    override fun name(): String = "UserCoinsAndroid"

    data class Data(val userMe: UserMe?) : b0_2.a_2
    data class UserMe(val bankroll: Long)
}
