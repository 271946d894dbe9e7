/*
 * Maps a squad object from the public squads ranking query, which holds one required list,
 * publicUsers, between JSON and Squad. List elements pass through UserAdapter3 wrapped in
 * objectAdapter with presentFields = false, then through listAdapter. toJson uses the same chain,
 * so written output matches what fromJson reads.
 */
package app.graphql.adapters

import app.graphql.FetchPublicSquadsRankingUsersAndroidQuery
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object PublicUsersAdapter : Adapter2<FetchPublicSquadsRankingUsersAndroidQuery.Squad> {
    val RESPONSE_NAMES = listOf("publicUsers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchPublicSquadsRankingUsersAndroidQuery.Squad {
        var publicUsers: List<FetchPublicSquadsRankingUsersAndroidQuery.PublicUser>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> publicUsers = Adapters.listAdapter(Adapters.objectAdapter(UserAdapter3, presentFields = false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // publicUsers!! throws NullPointerException when the key is missing from the squad object,
        // so an absent list is an error rather than an empty list.
        return FetchPublicSquadsRankingUsersAndroidQuery.Squad(
            publicUsers = publicUsers!!
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchPublicSquadsRankingUsersAndroidQuery.Squad) {
        writer.name("publicUsers")
        Adapters.listAdapter(Adapters.objectAdapter(UserAdapter3, presentFields = false)).toJson(writer, customScalarAdapters, value.publicUsers)
    }
    
}
