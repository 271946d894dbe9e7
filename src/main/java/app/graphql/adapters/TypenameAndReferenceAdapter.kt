/*
 * Builds SquadInfosAndroidQuery.MemberUser from one object read in two passes. b takes __typename
 * through the G0 loop, calls reader.d, then reads squadUser with ProfileAdapter, which is
 * ProfileAdapter3 imported under another name. a writes __typename and then lets writeProfile add
 * the profile fields.
 */
package app.graphql.adapters

import app.graphql.SquadInfosAndroidQuery
import app.graphql2.ProfileAdapter3 as ProfileAdapter
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

internal object TypenameAndReferenceAdapter : b_2<SquadInfosAndroidQuery.MemberUser> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun b(reader: g_2, customScalarAdapters: q_2): SquadInfosAndroidQuery.MemberUser {
      var typename: String? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> typename = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind so the fragment adapter reads the object from its start
        reader.d()
        val squadUser = ProfileAdapter.readProfile(reader, customScalarAdapters)
      // A missing __typename throws NullPointerException here, after readProfile has already run.
      return SquadInfosAndroidQuery.MemberUser(
        __typename = typename!!,
        squadUser = squadUser
      )
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: SquadInfosAndroidQuery.MemberUser) {
        writer.W("__typename")
        d_2.a.a(writer, customScalarAdapters, value.__typename)
        ProfileAdapter.fieldNames
        ProfileAdapter.writeProfile(writer, customScalarAdapters, value.squadUser)
    }
}
