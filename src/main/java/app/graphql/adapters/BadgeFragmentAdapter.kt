package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import i9.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.graphql.RankingArchiveAndroidQuery.User2
import app.graphql.fragment.RankingUserListDetailImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BadgeFragmentAdapter : Adapter<User2> {

    /**
     * Throws if __typename never appeared before the loop ended.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): User2 {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String
                else -> break
            }
        }

        // Rewind so RankingUserListDetailImpl_ResponseAdapter reads the whole object again,
        // __typename included, after the loop above consumed it.
        reader.rewind()
        val rankingUserListDetail = RankingUserListDetailImpl_ResponseAdapter.read(reader, customScalarAdapters)
        return User2(
            typename!!,
                rankingUserListDetail
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: User2) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        // The fragment's fields are appended into the same object after __typename.
        RankingUserListDetailImpl_ResponseAdapter.write(writer, customScalarAdapters, value.rankingUserListDetail)
    }

    val RESPONSE_NAMES = listOf("__typename")
}
