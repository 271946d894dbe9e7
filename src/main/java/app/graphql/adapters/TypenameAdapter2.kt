/*
 * Converts GiftLockClaimMutation.GiftLock by handling its __typename field itself and passing the
 * rest of the object to InventoryItemAdapter2. On write, the typename goes out first, and then
 * InventoryItemAdapter2.write adds the giftLock fields to the same writer. On read, the typename
 * loop runs first, then reader.d() is called, and only then InventoryItemAdapter2.read.
 */
package app.graphql.adapters

import app.graphql.GiftLockClaimMutation
import app.graphql2.InventoryItemAdapter2

object TypenameAdapter2 : i9.b_2<GiftLockClaimMutation.GiftLock> {
    val FIELD_NAMES = listOf<String>("__typename")

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        `value`: GiftLockClaimMutation.GiftLock,
    ) {
        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, value.__typename)

        InventoryItemAdapter2.write(writer, customScalarAdapters, value.giftLock)
    }

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2):
            GiftLockClaimMutation.GiftLock {
        var typename: String? = null
        while (true) {
            when (reader.G0(FIELD_NAMES)) {
                // If the value read is null, the cast to non-null String throws here, before the
                // !! check below is reached.
                0 -> typename = i9.d_2.a.b(reader, customScalarAdapters) as String
                else -> break
            }
        }
        // The fragment reads the same object again from its start.
        reader.d()
        val giftLock = InventoryItemAdapter2.read(reader, customScalarAdapters)
        // The !! throws when __typename never matched, so the field is mandatory for this type.
        return GiftLockClaimMutation.GiftLock(
            __typename = typename!!,
            giftLock = giftLock
        )
    }
}
