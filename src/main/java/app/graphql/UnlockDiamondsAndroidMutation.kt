/*
 * Sends a GraphQL mutation without variables that unlocks diamonds and reads back the diamonds
 * count.
 */
package app.graphql

import app.graphql.adapters.UserDiamondsUnlockAdapter
import i9.a0_2
import i9.d_2
import i9.q_2
import i9.y_2
import m9.h_2

class UnlockDiamondsAndroidMutation : y_2<UnlockDiamondsAndroidMutation.Data> {
    override fun id() = "ff6d4e044122deff3d897288641ec2ae6cc2c6c40670272947a0d9bf12660b8f"

    override fun name() = "UnlockDiamondsAndroid"

    override fun adapter(): a0_2<Data> =
        d_2.c(UserDiamondsUnlockAdapter, false)

    // This operation has no variables to write.
    override fun a(writer: h_2, customScalarAdapters: q_2) {
    }

    // GraphQL document of this operation.
    override fun b() =
        """mutation UnlockDiamondsAndroid { userDiamondsUnlock { diamonds } }"""

    /**
     * Instances carry no state, so any object of exactly this class counts as equal, and hashCode
     * returns one shared value.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == UnlockDiamondsAndroidMutation::class.java

    override fun hashCode(): Int = UnlockDiamondsAndroidMutation::class.hashCode()

    /**
     * userDiamondsUnlock may be null. diamonds is a non-null Int only when it is present.
     */
    data class Data(
        val userDiamondsUnlock: UserDiamondsUnlock?,
    ) : i9.b0_2.a_2

    data class UserDiamondsUnlock(
        val diamonds: Int,
    )
}
