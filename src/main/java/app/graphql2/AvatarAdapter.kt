/*
 * Writes and reads UserInfo.Avatar as four string fields. Writing follows the order of fieldNames,
 * and reading loops over field indices, building the avatar once an index outside 0 to 3 comes
 * back.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import java.io.IOException
import m9.g_2
import m9.h_2

object AvatarAdapter : b_2<UserInfo.Avatar> {
    /**
     * Positions here must match the when branches in b, where 0 fills id and 3 fills gradientEnd,
     * so reordering the list alone would misroute values.
     */
    val fieldNames: List<String> = listOf("id", "url", "gradientStart", "gradientEnd")

    @Throws(IOException::class)
    override fun a(writer: h_2, customScalarAdapters: q_2, value: UserInfo.Avatar) {
        writer.W(("id"))
        d_2.a.a(writer, customScalarAdapters, value.id)

        writer.W(("url"))
        d_2.a.a(writer, customScalarAdapters, value.url)

        writer.W(("gradientStart"))
        d_2.a.a(writer, customScalarAdapters, value.gradientStart)

        writer.W(("gradientEnd"))
        d_2.a.a(writer, customScalarAdapters, value.gradientEnd)
    }

    @Throws(IOException::class)
    override fun b(reader: g_2, customScalarAdapters: q_2): UserInfo.Avatar {
        var id: String? = null

        var url: String? = null

        var gradientStart: String? = null

        var gradientEnd: String? = null
        while (true) {
            when (reader.G0(fieldNames)) {
                0 -> id = d_2.a.b(reader, customScalarAdapters) as String?
                1 -> url = d_2.a.b(reader, customScalarAdapters) as String?
                2 -> gradientStart = d_2.a.b(reader, customScalarAdapters) as String?
                3 -> gradientEnd = d_2.a.b(reader, customScalarAdapters) as String?
                else -> return UserInfo.Avatar(
                    id = id!!,
                    url = url!!,
                    gradientStart = gradientStart!!,
                    gradientEnd = gradientEnd!!
                )
            }
        }
    }
}
