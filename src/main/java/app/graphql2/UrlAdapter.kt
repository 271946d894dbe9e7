/*
 * Converts FeedContentFrag.Video to and from an object whose only field is the required string
 * url.
 */
package app.graphql2

object UrlAdapter : i9.b_2<FeedContentFrag.Video> {
    val URL_FIELDS: List<String> = listOf(
        "url"
    )
    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: FeedContentFrag.Video) {
        writer.W("url")
        i9.d_2.a.a(writer, customScalarAdapters, value.url)
    }

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): FeedContentFrag.Video {
        var url: String? = null

        // Case 0 may repeat, keeping the last url; with none, url!! throws NullPointerException.
        while (reader.G0(URL_FIELDS) == 0) {
            url = i9.d_2.a.b(reader, customScalarAdapters)
        }

        return FeedContentFrag.Video(
            url = url!!
        )
    }
}
