/*
 * Converts Box.Item2 to and from a writer and reader using two optional Int fields, level and
 * quantity. Neither is required, so a read where both are absent returns an item with both null
 * rather than throwing.
 */
package app.graphql2

object LevelQuantityAdapter : i9.b_2<Box.Item2> {
    val RESPONSE_NAMES = listOf("level", "quantity")


    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: Box.Item2,
    ) = with(value) {
        writer.W("level")
        i9.d_2.k.a(writer, customScalarAdapters, level)
        writer.W("quantity")
        i9.d_2.k.a(writer, customScalarAdapters, quantity)
        Unit
    }

    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2,
    ): Box.Item2 {
        var level: Int? = null
        var quantity: Int? = null
        // Branch 0 is level and branch 1 is quantity, following RESPONSE_NAMES; anything else ends
        // the loop.
        while (true) when (reader.G0(RESPONSE_NAMES)) {
            0 -> level = i9.d_2.k.b(reader, customScalarAdapters)
            1 -> quantity = i9.d_2.k.b(reader, customScalarAdapters)
            else -> break
        }

        return Box.Item2(
            level = level,
            quantity = quantity)
    }
}
