/*
 * Converts between a JSON object and the sender of DranoVioInvitationDetails, made of publicId,
 * name and avatar. All three are non-null strings in both directions. fromJson gathers them in any
 * order and builds the Sender only once the loop ends.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.DranoVioInvitationDetails.Sender

object PublicProfileAdapter : Adapter2<Sender> {
    /**
     * Each name's position is the index returned by selectName, so reordering this list would send
     * values into the wrong variables.
     */
    private val RESPONSE_NAMES = listOf("publicId", "name", "avatar")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Sender {
        var publicId: String? = null
        var name: String? = null
        var avatar: String? = null
        // Each key is decoded with the non-null string adapter, so an explicit JSON null for any
        // of them fails while it is read.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> publicId = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                2 -> avatar = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent key leaves its variable null, and the !! then throws NullPointerException.
        return Sender(
            publicId!!, name!!, avatar!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Sender,
    ) {
        // Keys are written in the same order as RESPONSE_NAMES, each through the same string
        // adapter used when reading.
        writer.name("publicId")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.publicId)
        writer.name("name")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("avatar")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.avatar)
    }

}
