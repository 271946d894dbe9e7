/*
 * Describes a variable-free GraphQL query that asks for the current user's avatar2d string.
 * adapter() wraps UserMeQueryAdapter to decode UserAvatarData, and userMe itself may come back
 * null.
 */
package app.graphql

import app.graphql.adapters.UserMeQueryAdapter
import i9.Adapters
import i9.CustomScalarAdapters
import i9.Operation
import i9.Query
import m9.JsonWriter

class UserAvatarAndroidQuery : Query<UserAvatarAndroidQuery.UserAvatarData> {
    companion object {
        val OPERATION_ID = "81e81a8774eaea627a3484c15f4928d5e3f48ac0da7f69618efb227a8fde117b"
        val OPERATION_NAME = "UserAvatarAndroid"
        val OPERATION_DOCUMENT = "query UserAvatarAndroid { userMe { avatar2d } }"
    }

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * The query declares no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): i9.Adapter<UserAvatarData> = Adapters.c(UserMeQueryAdapter, false)

    /**
     * The class has no state, so any two instances are equal, and hashCode is derived from the
     * class alone to match.
     */
    override fun equals(other: Any?): Boolean = other != null && this::class == other::class

    override fun hashCode(): Int = this::class.hashCode()

    data class UserAvatarData(
        val userMe: UserMe?,
    ) : Operation.Data {
        override fun toString(): String = "Data(userMe=$userMe)"
    }

    data class UserMe(
        val avatar2d: String?,
    )
}
