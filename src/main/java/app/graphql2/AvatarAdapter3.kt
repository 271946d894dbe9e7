/*
 * Converts GiftLock.OnAssetAvatar to and from its two fields, id and avatarUrl. read and write
 * hold the logic, b and a only forward to them, and write emits the keys in fieldNames order.
 */
package app.graphql2

object AvatarAdapter3 : i9.b_2<GiftLock.OnAssetAvatar> {
    @JvmField
    val fieldNames: List<String> = listOf("id", "avatarUrl")

    override fun read(reader: m9.g_2, customScalarAdapters: i9.q_2): GiftLock.OnAssetAvatar {
        var id: String? = null
        var avatarUrl: String? = null
        while (true) {
            // fieldNames goes to G0 on each pass. Results 0 and 1 fill id and avatarUrl, and any
            // other result ends the loop.
            when (reader.G0(fieldNames)) {
                0 -> id = i9.d_2.a.b(reader, customScalarAdapters)
                1 -> avatarUrl = i9.d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required. If either never arrived, its !! throws NullPointerException
        // instead of building a partial object.
        return GiftLock.OnAssetAvatar(id = id!!,
                avatarUrl = avatarUrl!!
        )
    }

    override fun write(writer: m9.h_2, customScalarAdapters: i9.q_2, value: GiftLock.OnAssetAvatar) {
        writer.W("id")
        i9.d_2.a.a(writer, customScalarAdapters, value.id)
        writer.W("avatarUrl")
        i9.d_2.a.a(writer, customScalarAdapters, value.avatarUrl)
    }

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): GiftLock.OnAssetAvatar =
            read(reader, customScalarAdapters)

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: GiftLock.OnAssetAvatar) =
            write(writer, customScalarAdapters, value)
}
