/*
 * Builds DranoVioUserRanking.CompetitionDivision from a single logo field, delegating to
 * SmallAdapter3 through the same i9.d_2.c and i9.d_2.b wrapping on both read and write.
 */
package app.graphql2

object LogoWrapperAdapter : i9.b_2<Any> {
    @JvmField
    val logoField = listOf("logo")

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): Any {
        var logo: DranoVioUserRanking.Logo? = null
        while (true) {
            when (reader.G0(logoField)) {
                0 -> logo = i9.d_2.b(i9.d_2.c(SmallAdapter3, false)).b(reader, customScalarAdapters) as DranoVioUserRanking.Logo?
                else -> break
            }
        }
        // A missing logo key leaves logo null rather than failing.
        return DranoVioUserRanking.CompetitionDivision(
                logo = logo
        )
    }

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: Any) {
        // Any other type throws ClassCastException.
        value as DranoVioUserRanking.CompetitionDivision

        writer.W("logo")
        i9.d_2.b(i9.d_2.c(SmallAdapter3, false)).a(writer, customScalarAdapters, value.logo)
    }
}
