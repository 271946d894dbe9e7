/*
 * Converts VotesInteraction.OnFeedUser to and from a JSON object with a single required user
 * field, whose content is handled by Avatar2dNameAdapter.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.d_2.obj
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object UserQueryAdapter2 : Adapter2<VotesInteraction.OnFeedUser> {
    val fieldNames = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VotesInteraction.OnFeedUser {
        var user: VotesInteraction.User? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // The user adapter is not wrapped in nullable, so user is required. A missing
                // field makes user!! below throw NullPointerException.
                0 -> user = obj(Avatar2dNameAdapter).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return VotesInteraction.OnFeedUser(user!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VotesInteraction.OnFeedUser) {
        writer.name("user")
        obj(Avatar2dNameAdapter).toJson(writer, customScalarAdapters, value.user)
    }
}
