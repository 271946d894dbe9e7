package app.graphql.adapters

import app.graphql.FetchPublicSquadsRankingUsersAndroidQuery
import app.graphql.api.Adapter2
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

object PublicUsersAdapter : Adapter2<FetchPublicSquadsRankingUsersAndroidQuery.Squad> {
    val RESPONSE_NAMES = listOf("publicUsers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchPublicSquadsRankingUsersAndroidQuery.Squad {
        var publicUsers: List<User>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // UserAdapter3 decodes each element. toJson reuses the same nesting, so written
                // data reads back identically.
                0 -> publicUsers = Adapters.listAdapter(Adapters.objectAdapter(UserAdapter3, presentFields = false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // publicUsers is required: an absent key makes the !! throw. An empty array is valid and
        // yields an empty list.
        return FetchPublicSquadsRankingUsersAndroidQuery.Squad(
            publicUsers = publicUsers!!
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchPublicSquadsRankingUsersAndroidQuery.Squad) {
        writer.name("publicUsers")
        Adapters.listAdapter(Adapters.objectAdapter(UserAdapter3, presentFields = false)).toJson(writer, customScalarAdapters, value.publicUsers)
    }
    
}
