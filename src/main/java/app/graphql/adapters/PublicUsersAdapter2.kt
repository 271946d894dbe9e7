/*
 * Converts a public squad to and from JSON: its publicId string, the list of its public users and
 * its owner. Each list element goes through PostTypenameAdapter wrapped by obj(true), while the
 * owner goes through PublicIdDataAdapter2 wrapped by obj(false). The reading and writing paths use
 * the same wrapper flags, so a change on one side must be mirrored on the other.
 */
package app.graphql.adapters

import app.graphql.FetchPublicSquadsUsersAndroidQuery.Owner
import app.graphql.FetchPublicSquadsUsersAndroidQuery.PublicUser
import app.graphql.FetchPublicSquadsUsersAndroidQuery.Squad
import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter
import i9.list
import i9.obj

object PublicUsersAdapter2: Adapter<Squad> {
    val RESPONSE_NAMES = listOf("publicId", "publicUsers", "owner")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Squad
    ) {
        writer.name("publicId")
        StringAdapter.toJson(writer, customScalarAdapters, value.publicId)
        writer.name("publicUsers")
        // Each user object is buffered so PostTypenameAdapter may rewind the reader; the owner below
        // is not buffered.
        PostTypenameAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.publicUsers)
        writer.name("owner")
        PublicIdDataAdapter2.obj(false).toJson(writer, customScalarAdapters, value.owner)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Squad {
        var _publicId: String? = null
        var _publicUsers: List<PublicUser>? = null
        var _owner: Owner? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _publicId = StringAdapter.fromJson(reader, customScalarAdapters)
                // An empty JSON array gives an empty list, which passes the !! check below; only a
                // missing key fails.
                1 -> _publicUsers = PostTypenameAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                2 -> _owner = PublicIdDataAdapter2.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are required; any one that is absent leaves its variable null, and its
        // !! throws NullPointerException.
        return Squad(
            publicId = _publicId!!,
            publicUsers = _publicUsers!!,
            owner = _owner!!,
        )
    }
}
