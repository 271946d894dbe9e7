/*
 * Reads and writes User2 objects made of a __typename string plus a part handled by
 * RankingUserListDetailImpl_ResponseAdapter. fromJson scans for __typename, rewinds the reader,
 * then lets that adapter read the same object again. toJson writes __typename and then passes the
 * same writer to that adapter.
 */
package app.graphql.adapters

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import app.graphql.RankingArchiveAndroidQuery.User as User2
import app.graphql2.UserAdapter as RankingUserListDetailImpl_ResponseAdapter
import m9.JsonReader
import m9.JsonWriter

object BadgeFragmentAdapter : Adapter<User2> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): User2 {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String
                else -> break
            }
        }

        // Without rewinding, the delegate would start where the __typename loop stopped. The
        // delegate reads before typename!! is checked, so a missing __typename fails only after
        // that read.
        reader.rewind()
        val rankingUserListDetail = RankingUserListDetailImpl_ResponseAdapter.read(reader, customScalarAdapters)
        return User2(
            typename!!,
                rankingUserListDetail
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: User2) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        RankingUserListDetailImpl_ResponseAdapter.write(writer, customScalarAdapters, value.rankingUserListDetail)
    }

    val RESPONSE_NAMES = listOf("__typename")
}
