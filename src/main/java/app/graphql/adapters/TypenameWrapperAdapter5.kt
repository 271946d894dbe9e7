/*
 * Reads a ranking user as __typename plus the detail that UserAdapter.read takes from the same
 * object after a rewind; writing emits __typename and then UserAdapter.write's fields into one
 * object.
 */
package app.graphql.adapters

import app.graphql.UserRankingPointsAndroidQuery.User
import app.graphql2.UserAdapter
import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

object TypenameWrapperAdapter5 : Adapter<User> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): User {
        var typename: String? = null

        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Returns to the top of the object so UserAdapter.read sees every field, including
        // __typename.
        reader.rewind()


        val rankingUserListDetail = UserAdapter.read(reader, customScalarAdapters)
        // typename!! is evaluated after the detail is read, so a missing __typename throws only
        // then.
        return User(
            __typename = typename!!,
            rankingUserListDetail = rankingUserListDetail,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: User) {
        StringAdapter.toJson(writer.name("__typename"), customScalarAdapters, value.__typename)
        UserAdapter.write(writer, customScalarAdapters, value.rankingUserListDetail)
    }
}
