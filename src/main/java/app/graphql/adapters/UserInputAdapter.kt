/*
 * Writes the variables of UserRegisterMutation and has no reading side. user is always written
 * through UpdateUserInputAdapter, while referrerId, leagueId and secureId appear only when they
 * are set as Optional.Present.
 */
package app.graphql.adapters

import app.graphql.UserRegisterMutation
import i9.Adapters
import i9.CustomScalarAdapters
import i9.d0_2 as Optional
import m9.JsonWriter
import app.input.adapters.UpdateUserInputAdapter

object UserInputAdapter {
    fun writeUserInput(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserRegisterMutation,
    ) {
        writer.name("user")
        Adapters.obj(UpdateUserInputAdapter, false).toJson(writer, customScalarAdapters, value.user)
        (value.referrerId as? Optional.Present<kotlin.String?>)?.let {
            // Any referrerId that is not Present skips the key entirely, while a Present holding
            // null still writes the key with JSON null.
            writer.name("referrerId")
            Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, it)
        }
        (value.leagueId as? Optional.Present<kotlin.Int?>)?.let {
            // leagueId and secureId follow the same rule: the key is written only for Present,
            // even when the value inside is null.
            writer.name("leagueId")
            Adapters.optional(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, it)
        }
        (value.secureId as? Optional.Present<kotlin.String?>)?.let {
            writer.name("secureId")
            Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, it)
        }
    }
}
