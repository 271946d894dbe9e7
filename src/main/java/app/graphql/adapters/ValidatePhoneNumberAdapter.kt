/*
 * Converts the data object of ValidatePhoneNumberQuery, whose only field validatePhoneNumber is an
 * optional string, between JSON and Data. The library's nullable string adapter is used both ways.
 */
package app.graphql.adapters

import app.graphql.ValidatePhoneNumberQuery.Data
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object ValidatePhoneNumberAdapter : Adapter<Data> {
    val RESPONSE_NAMES = listOf(
        "validatePhoneNumber"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var validatePhoneNumber: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> validatePhoneNumber = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // With no !!, a missing key leaves validatePhoneNumber null. A repeated key keeps the last
        // value read.
        return Data(validatePhoneNumber = validatePhoneNumber)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("validatePhoneNumber")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.validatePhoneNumber)
    }
}
