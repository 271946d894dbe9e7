/*
 * Describes the UpdateUserAndroid mutation, which sends a UserInput as $user and reads back only
 * the user's name through UserMeAdapter11 under a new name.
 */
package app.graphql

import app.graphql.adapters.UserMeAdapter11 as UpdateUserAndroidAdapter
import app.input.adapters.UpdateUserInputAdapter
import app.inputs.UserInput

data class UpdateUserAndroidMutation(
        val user: UserInput
) : i9.y_2<UpdateUserAndroidMutation.Data> {

    override fun id(): String = "5e05c11fbd14c5af985bc4909f016765591b59fc300700f34f808dfe639489b8"

    // Operation document
    override fun b(): String = "mutation UpdateUserAndroid(${'$'}user: UserInput!) { userMe(user: ${'$'}user) { name } }"

    override fun name(): String = "UpdateUserAndroid"

    // Writes the operation variables
    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2) {
        writer.W("user")
        // UserInput is an input object, so it goes through UpdateUserInputAdapter instead of
        // i9.d_2.a, which handles the string variables of the other mutations.
        i9.d_2.c(UpdateUserInputAdapter, false).a(writer, customScalarAdapters, user)
    }

    override fun adapter(): i9.a0_2<Data> = i9.d_2.c(UpdateUserAndroidAdapter, false)

    /**
     * userMe may be null; when present, name is non-null.
     */
    data class Data(

            val userMe: UserMe?

            ) : i9.b0_2.a_2

    data class UserMe(

            val name: String

            )
}
