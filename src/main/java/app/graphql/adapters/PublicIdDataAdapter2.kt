/*
 * Converts FetchPublicSquadsUsersAndroidQuery.Owner, a single publicId string, between reader and
 * writer, using i9.d_2.a on both sides.
 */
package app.graphql.adapters

import app.graphql.FetchPublicSquadsUsersAndroidQuery

@Suppress("Unused")
object PublicIdDataAdapter2 : i9.b_2<app.graphql.FetchPublicSquadsUsersAndroidQuery.Owner> {
    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2
    ): app.graphql.FetchPublicSquadsUsersAndroidQuery.Owner {
        var _publicId: kotlin.String? = null
        // The loop stops at the first G0 result other than 0. If 0 never came, _publicId is still
        // null and the !! in the return throws.
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> _publicId = i9.d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        return FetchPublicSquadsUsersAndroidQuery.Owner(publicId = _publicId!!)
    }

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: app.graphql.FetchPublicSquadsUsersAndroidQuery.Owner
    ) {
        writer.W("publicId")
        i9.d_2.a.a(writer, customScalarAdapters, value.publicId)
    }

    val RESPONSE_NAMES: List<String> = listOf("publicId")
}
