/*
 * Converts the userMe result of UpdateUserAndroidMutation to and from JSON. The user object is
 * handled by NameAdapter3 through Adapters.typedAdapter and may be null.
 */
package app.graphql.adapters

import app.graphql.UpdateUserAndroidMutation
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

/**
 * Handles the optional userMe object of UpdateUserAndroidMutation.
 */
object UserMeAdapter11 : Adapter<UpdateUserAndroidMutation.Data> {
    val RESPONSE_NAMES = listOf("userMe")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserAndroidMutation.Data {
        var _rUserMe: UpdateUserAndroidMutation.UserMe? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Adapters.nullable lets a JSON null produce null before NameAdapter3 is reached.
                0 -> _rUserMe = Adapters.nullable(Adapters.typedAdapter(NameAdapter3, false)).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // There is no !!, so a missing or null userMe simply leaves the Data's userMe as null.
        return UpdateUserAndroidMutation.Data(
            userMe = _rUserMe
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserAndroidMutation.Data) {
        // The same nullable chain is used for writing, so a null userMe goes out as a JSON null.
        writer.writeField("userMe", value.userMe, Adapters.nullable(Adapters.typedAdapter(NameAdapter3, false)), customScalarAdapters)
    }
}
