/*
 * Reads and writes FeedCardFrag.Game behind an Any type. __typename comes from its own loop; then,
 * after d(), MatchAdapter2.fromJson reads feedGameLightFrag from the same reader. write emits
 * __typename followed by MatchAdapter2's output, without a key for feedGameLightFrag.
 */
package app.graphql2

object TeamWrapperAdapter : i9.b_2<Any> {
    @JvmField
    val typenameField = listOf("__typename")

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): Any {
        var __typename: String? = null
        while (true) {
            when (reader.G0(typenameField)) {
                0 -> __typename = i9.d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // read the object again for the fragment fields
        reader.d()
        val gameLightFrag = MatchAdapter2.fromJson(reader, customScalarAdapters)

        return FeedCardFrag.Game(
                `__typename` = __typename!!,
                feedGameLightFrag = gameLightFrag
        )
    }

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: Any) {
        // Any other type throws ClassCastException here.
        value as FeedCardFrag.Game

        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, value.__typename)

        MatchAdapter2.toJson(writer, customScalarAdapters, value.feedGameLightFrag)
    }
}
