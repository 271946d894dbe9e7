package app.graphql.adapters

import app.graphql.UserRankingPointsAndroidQuery.User
import app.graphql2.UserAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * User is __typename plus UserAdapter's fragment, both read from one object.
 */
object TypenameWrapperAdapter5 : Adapter<User> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): User {
        var typename: String? = null

        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Rewinds so UserAdapter.read starts at the first field again. Without it the reader is
        // already past the last key.
        reader.rewind()


        val rankingUserListDetail = UserAdapter.read(reader, customScalarAdapters)
        // No __typename throws NullPointerException.
        return User(
            typename = typename!!,
            rankingUserListDetail = rankingUserListDetail,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: User) {
        StringAdapter.toJson(writer.name("__typename"), customScalarAdapters, value.typename)
        UserAdapter.write(writer, customScalarAdapters, value.rankingUserListDetail)
    }
}
