package app.graphql.adapters

import app.graphql.UpdateUserAndroidMutation
import com.apollographql.apollo3.api.Adapter as Adapter2
import i9.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NameAdapter3 : Adapter2<UpdateUserAndroidMutation.UpdateUserAndroidUserMe> {
    val RESPONSE_NAMES = listOf("name")

    /**
     * Reads only the name field of the updated user.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserAndroidMutation.UpdateUserAndroidUserMe {
        var name: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // name is non-null: the !! throws when the key is missing, so UpdateUserAndroidUserMe
        // always carries a name.
        return UpdateUserAndroidMutation.UpdateUserAndroidUserMe(
            name = name!!
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserAndroidMutation.UpdateUserAndroidUserMe) {
        writer.name("name")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
    
}
