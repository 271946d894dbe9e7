/*
 * The adapter is typed to Any but works only on DranoVioUserRanking.Logo. Write casts the value
 * and throws ClassCastException for any other type. Read always builds a Logo whose optional small
 * field stays null if absent.
 */
package app.graphql2

object SmallAdapter3 : i9.b_2<Any> {
    val RESPONSE_NAMES = listOf("small")


    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: Any,
    ) = with(value as DranoVioUserRanking.Logo) {
        writer.W("small")
        i9.d_2.i.a(writer, customScalarAdapters, small)
        Unit
    }

    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2,
    ): Any {
        var small: String? = null
        while (true) when (reader.G0(RESPONSE_NAMES)) {
            0 -> small = i9.d_2.i.b(reader, customScalarAdapters)
            else -> break
        }

        return DranoVioUserRanking.Logo(
            small = small)
    }
}
