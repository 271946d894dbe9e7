package app.graphql2

/**
 * Typed Any: b returns PeriodCompetitionDivision.GiftLock1, combining __typename with
 * InventoryItemAdapter2's read of the same object.
 */
object AvatarWrapperAdapter : i9.b_2<Any> {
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
        val giftLock = InventoryItemAdapter2.fromJson(reader, customScalarAdapters)

        // Throws when __typename was not found.
        return PeriodCompetitionDivision.GiftLock1(
                `__typename` = __typename!!,
                giftLock = giftLock
        )
    }

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: Any) {
        // A value of any other type throws ClassCastException.
        value as PeriodCompetitionDivision.GiftLock1

        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, value.__typename)

        InventoryItemAdapter2.toJson(writer, customScalarAdapters, value.giftLock)
    }
}
