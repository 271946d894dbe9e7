/*
 * Reads and writes a FeedCommentFrag.MentionedUser as its __typename key followed by the author
 * fields, which FeedAuthorAdapter reads and writes on the same reader or writer rather than under
 * a key of their own.
 */
package app.graphql2

object ItemWrapperAdapter22 : i9.b_2<FeedCommentFrag.MentionedUser> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: FeedCommentFrag.MentionedUser) {
        val mentionedUser = value
        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, mentionedUser.__typename)
        FeedAuthorAdapter.write(writer, customScalarAdapters, mentionedUser.feedAuthorFrag)
    }

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): FeedCommentFrag.MentionedUser {
        var typename: String? = null

        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> typename = i9.d_2.a.b(reader, customScalarAdapters)
                else -> {
                    reader.d()
                    break
                }
            }
        }

        val feedAuthorFrag = FeedAuthorAdapter.read(reader, customScalarAdapters)
        // typename!! throws NullPointerException when no __typename key was read, so that key is
        // required while the author fields are left to FeedAuthorAdapter.
        return FeedCommentFrag.MentionedUser(typename!!, feedAuthorFrag)
    }
}
