/*
 * Maps the data of UserCardsAndCoinsQuery, which holds one optional "userMe" object, between JSON
 * and its Kotlin class. BankrollCardsAdapter handles that object's own fields in both directions.
 */
package app.graphql.adapters

import app.graphql.UserCardsAndCoinsQuery
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object UserMeAdapter4 : Adapter2<UserCardsAndCoinsQuery.Data> {
    private val RESPONSE_NAMES = listOf("userMe")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCardsAndCoinsQuery.Data {
        var userMe: UserCardsAndCoinsQuery.UserMe? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable wraps the object adapter, so "userMe" may come back as a null UserMe.
                0 -> userMe = Adapters.nullable(Adapters.objectAdapter(BankrollCardsAdapter)).fromJson(reader, customScalarAdapters)
                else ->  break
            }
        }
        // userMe is passed without !!, so Data is built even when the field never appeared.
        return UserCardsAndCoinsQuery.Data(
            userMe = userMe
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserCardsAndCoinsQuery.Data) {
        writer.name("userMe")
        Adapters.nullable(Adapters.objectAdapter(BankrollCardsAdapter)).toJson(writer, customScalarAdapters, value.userMe)
    }
}
