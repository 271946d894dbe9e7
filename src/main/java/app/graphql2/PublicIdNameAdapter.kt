/*
 * Converts PublicIdName to and from JSON with the fields publicId and name; b and a only forward
 * to fromJson and toJson.
 */
package app.graphql2

object PublicIdNameAdapter : i9.b_2<PublicIdName> {
    override fun fromJson(
            reader: m9.g_2,
            customScalarAdapters: i9.q_2
    ): PublicIdName {
        var publicIdName: String? = null
        var name: String? = null

        while (true) {
            // Index 0 is publicId, stored in the local publicIdName, and index 1 is name; any
            // other result ends the loop.
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> publicIdName = i9.d_2.a.b(reader, customScalarAdapters)
                1 -> name = i9.d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required: !! throws if either was not read.
        return PublicIdName(
                publicId = publicIdName!!,
                name = name!!
        )
    }

    override fun toJson(
            writer: m9.h_2,
            customScalarAdapters: i9.q_2,
            value: PublicIdName
    ) {
        // Writes the fields in RESPONSE_NAMES order, the same names fromJson reads.
        writer.W("publicId")
        i9.d_2.a.a(writer, customScalarAdapters, value.publicId)
        writer.W("name")
        i9.d_2.a.a(writer, customScalarAdapters, value.name)
    }

    override fun b(
            reader: m9.g_2,
            customScalarAdapters: i9.q_2
    ): PublicIdName = fromJson(reader, customScalarAdapters)

    override fun a(
            writer: m9.h_2,
            customScalarAdapters: i9.q_2,
            value: PublicIdName
    ) = toJson(writer, customScalarAdapters, value)

    val RESPONSE_NAMES = listOf("publicId", "name")
}
