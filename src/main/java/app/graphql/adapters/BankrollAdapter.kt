/*
 * Converts the bankroll object of a user-coins query response between JSON and
 * UserCoinsAndroidQuery.UserMe. Its one field, bankroll, is read and written through the adapter
 * that customScalarAdapters holds for BigIntScalar.type.
 */
package app.graphql.adapters

import app.graphql.UserCoinsAndroidQuery
import app.inputs.BigIntScalar
import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object BankrollAdapter : Adapter<UserCoinsAndroidQuery.UserMe> {
    val RESPONSE_NAMES = listOf("bankroll")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UserCoinsAndroidQuery.UserMe {
        var _rBankroll: Long? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The BigInt value comes through the adapter registered for BigIntScalar.type
                // rather than a built-in number adapter, and is typed here as Long.
                0 -> _rBankroll = customScalarAdapters.adapterFor<Long>(BigIntScalar.type).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // The !! makes bankroll required: a missing or null key ends in a NullPointerException,
        // not a default of zero.
        return UserCoinsAndroidQuery.UserMe(
            bankroll = _rBankroll!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserCoinsAndroidQuery.UserMe
    ) {
        // Writing uses the same registered BigInt adapter as reading, so a value written here
        // decodes back through fromJson.
        writer.writeField("bankroll", value.bankroll, customScalarAdapters.adapterFor<Long>(BigIntScalar.type), customScalarAdapters)
    }
}
