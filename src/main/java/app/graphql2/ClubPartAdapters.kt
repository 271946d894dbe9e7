/*
 * Converts two parts of a squad: the theme enum to and from its raw string, and the owner object
 * to and from Squad.Owner with its publicId.
 */
package app.graphql2

import app.inputs.SquadTheme
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

/** Squad.theme: the raw string maps through SquadTheme.safeValueOf and is written back as rawValue. */
object ThemeAdapter : Adapter<SquadTheme> {
    /**
     * safeValueOf gives the SquadTheme for the string, while a JSON null fails at nextString()!!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = SquadTheme.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SquadTheme) {
        writer.value(value.rawValue)
    }
}

/** Squad.owner { publicId }. */
object OwnerAdapter : Adapter<Squad.Owner> {
    val RESPONSE_NAMES = listOf("publicId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Squad.Owner {
        var publicId: String? = null
        // The loop keeps only publicId and stops on any other result; an owner without publicId
        // throws at publicId!!.
        while (reader.selectName(RESPONSE_NAMES) == 0) publicId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        return Squad.Owner(publicId!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Squad.Owner) {
        writer.name("publicId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.publicId)
    }
}
