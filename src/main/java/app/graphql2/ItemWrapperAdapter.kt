/*
 * Converts PeriodCompetitionDivision.GiftLock as a __typename plus a nested giftLock, which
 * InventoryItemAdapter2 reads and writes. Reading collects __typename, rewinds, and then hands the
 * same reader to InventoryItemAdapter2.
 */
package app.graphql2

object ItemWrapperAdapter : i9.b_2<PeriodCompetitionDivision.GiftLock> {
    val RESPONSE_NAMES = listOf("__typename")


    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: PeriodCompetitionDivision.GiftLock,
    ) = with(value) {
        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, this.__typename)
        // No field name is written before this call, unlike the __typename field above it.
        InventoryItemAdapter2.write(writer, customScalarAdapters, this.giftLock)
    }

    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2,
    ): PeriodCompetitionDivision.GiftLock {
        var typeName: String? = null
        while (true) when (reader.G0(RESPONSE_NAMES)) {
            0 -> typeName = i9.d_2.a.b(reader, customScalarAdapters)
            else -> break
        }
        // Rewind so the fragment adapter reads the same object again
        reader.d()
        val ds = InventoryItemAdapter2.read(reader, customScalarAdapters)
        // typeName!! throws if __typename was not among the fields read before the rewind.
        return PeriodCompetitionDivision.GiftLock(
            __typename = typeName!!,
            giftLock = ds)
    }
}
