/*
 * Converts UserInfo.Game to and from a single "analysisUrl" entry: a writes that key and then the
 * value, while b loops over reader.G0(keys) and builds the Game as soon as an index other than 0
 * comes back.
 */
package app.graphql2

object AnalysisUrlAdapter : i9.b_2<UserInfo.Game> {
    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: UserInfo.Game) {
        writer.W("analysisUrl")
        i9.d_2.i.a(writer, customScalarAdapters, value.analysisUrl)
    }

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): UserInfo.Game {
        var analysisUrl: String? = null
        while (true) {
            when (reader.G0(keys)) {
                0 -> analysisUrl = i9.d_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }
        return UserInfo.Game(
            analysisUrl
        )
    }

    val keys = listOf(
        "analysisUrl"
    )
}
