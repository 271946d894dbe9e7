/*
 * Converts the userMe object of the phone query, whose single field phone is an optional string,
 * to and from JSON using nullableStringAdapter in both directions.
 */
package app.graphql.adapters

import app.graphql.UserPhoneQuery
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object PhoneAdapter : Adapter2<UserPhoneQuery.UserMe> {
    val RESPONSE_NAMES = listOf("phone")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPhoneQuery.UserMe {
        var phone: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> phone = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // phone has no !!, so a response without the phone key gives UserMe(phone = null) and
        // raises no error. Code that uses the result must handle the null.
        return UserPhoneQuery.UserMe(
            phone = phone
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPhoneQuery.UserMe) {
        writer.name("phone")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
    }
    
}
