/*
 * Maps an object with publicId and name fields to DranoVioDetails.Owner. b fills both strings in a
 * loop over G0 results, and a writes them back in RESPONSE_NAMES order.
 */
package app.graphql2

object LeagueAdapter : i9.b_2<DranoVioDetails.Owner> {
    val RESPONSE_NAMES = listOf("publicId", "name")

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): DranoVioDetails.Owner {
        var publicId: String? = null
        var name: String? = null
        while (true) {
            // Branches 0 and 1 match the positions of publicId and name in RESPONSE_NAMES, and any
            // other result ends the loop; a repeated result overwrites the earlier value.
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> publicId = i9.d_2.a.b(reader, customScalarAdapters)
                1 -> name = i9.d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        @Suppress("UNCHECKED_CAST")
        return DranoVioDetails.Owner(
            publicId!!,
            name!!,
        )
    }

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: DranoVioDetails.Owner,
    ) {
        writer.W("publicId")
        i9.d_2.a.a(writer, customScalarAdapters, value.publicId)
        writer.W("name")
        i9.d_2.a.a(writer, customScalarAdapters, value.name)
    }
}
