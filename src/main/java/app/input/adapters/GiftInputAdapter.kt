package app.input.adapters

import app.inputs.UserFriendRequestCreateInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object GiftInputAdapter : Adapter<UserFriendRequestCreateInput> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserFriendRequestCreateInput,
    ) {
        writer.name("receiverPublicId")
        StringAdapter.toJson(writer, customScalarAdapters, value.receiverPublicId)
        writer.name("origin")
        // obj opens and closes a nested JSON object around OriginValueInputAdapter's fields, which
        // writes only name/value pairs. That nested object has its own "origin" key.
        OriginValueInputAdapter.obj(false)
            .toJson(writer, customScalarAdapters, value.origin)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UserFriendRequestCreateInput = throw IllegalStateException(
        "Input type used in output position"
    )
}
