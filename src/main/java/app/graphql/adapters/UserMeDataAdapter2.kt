/*
 * Converts UserDiamondsQuery.UserDiamondsData, whose optional userMe is handled by
 * DiamondsAdapter2 wrapped first in i9.d_2.c with false and then in i9.d_2.b.
 */
package app.graphql.adapters

@Suppress("Unused")
object UserMeDataAdapter2 :
    i9.b_2<app.graphql.UserDiamondsQuery.UserDiamondsData> {
    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2
    ): app.graphql.UserDiamondsQuery.UserDiamondsData {
        var _userMe: app.graphql.UserDiamondsQuery.UserMe? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> _userMe =
                    i9.d_2.b(i9.d_2.c(DiamondsAdapter2, false))
                        .b(reader, customScalarAdapters) as app.graphql.UserDiamondsQuery.UserMe?
                else -> break
            }
        }
        // userMe is not asserted, so it is null when the loop ended without seeing result 0.
        return app.graphql.UserDiamondsQuery.UserDiamondsData(userMe = _userMe)
    }

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: app.graphql.UserDiamondsQuery.UserDiamondsData
    ) {
        writer.W("userMe")
        // This uses the same wrapping as the read in b, so the two must change together.
        i9.d_2.b(i9.d_2.c(DiamondsAdapter2, false))
            .a(writer, customScalarAdapters, value.userMe)
    }

    val RESPONSE_NAMES: List<String> = listOf("userMe")
}
