/*
 * Writes and reads RegionGame.OnFeedAuthorNews, whose only field is a required name.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import java.io.IOException
import m9.g_2
import m9.h_2

object NameAdapter : b_2<RegionGame.OnFeedAuthorNews>{
    val fieldNames: List<String> = listOf("name")

    @Throws(IOException::class)
    override fun b(reader: g_2, customScalarAdapters: q_2): RegionGame.OnFeedAuthorNews {
        var name: String? = null
        // Each index 0 replaces name, so the last value wins; any other index stops the loop, and
        // a name never read makes the !! throw.
        while (reader.G0(fieldNames) == 0) {
            name = d_2.a.b(reader, customScalarAdapters) as String?
        }
        return RegionGame.OnFeedAuthorNews(
        name = name!!
        )
    }

    @Throws(IOException::class)
    override fun a(writer: h_2, customScalarAdapters: q_2, value: RegionGame.OnFeedAuthorNews) {
        writer.W(("name"))
        d_2.a.a(writer, customScalarAdapters, value.name)
    }

}
