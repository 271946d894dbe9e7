package app.graphql.adapters

import app.graphql.UpdateUserAndroidMutation
import com.apollographql.apollo3.api.Adapter
import i9.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserMeAdapter11 : Adapter<UpdateUserAndroidMutation.UpdateUserAndroidData> {
    val RESPONSE_NAMES = listOf("userMe")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserAndroidMutation.UpdateUserAndroidData {
        var _rUserMe: UpdateUserAndroidMutation.UpdateUserAndroidUserMe? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // userMe may be null or absent, and either gives Data with a null userMe instead
                // of throwing. NameAdapter3 is paired with false here and in toJson alike.
                0 -> _rUserMe = Adapters.nullable(Adapters.typedAdapter(NameAdapter3, false)).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return UpdateUserAndroidMutation.UpdateUserAndroidData(
            userMe = _rUserMe
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserAndroidMutation.UpdateUserAndroidData) {
        writer.writeField("userMe", value.userMe, Adapters.nullable(Adapters.typedAdapter(NameAdapter3, false)), customScalarAdapters)
    }
}
