/*
 * Handles SquadCategoriesAndroidQuery.SquadCategory, a typename plus a squadCategory produced by
 * TeamAdapter2. Reading takes the __typename field, calls d() on the reader, and lets
 * TeamAdapter2.fromJson continue on that reader. Writing emits __typename and then lets
 * TeamAdapter2.toJson write to the same writer.
 */
package app.graphql.adapters

import app.graphql.SquadCategoriesAndroidQuery
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.graphql2.TeamAdapter2

public object TypedNodeAdapter: b_2<SquadCategoriesAndroidQuery.SquadCategory> {
    val RESPONSE_NAMES = listOf( "__typename" )

    override fun a(writer: h_2, customScalarAdapters: q_2, value: SquadCategoriesAndroidQuery.SquadCategory) {
        writer.W("__typename")
        d_2.a.a(writer, customScalarAdapters, value.typename)
        // No W call precedes this, so anything TeamAdapter2.toJson writes follows __typename
        // directly.
        TeamAdapter2.toJson(writer, customScalarAdapters, value.squadCategory)
    }

    override fun b(reader: g_2, customScalarAdapters: q_2): SquadCategoriesAndroidQuery.SquadCategory {
        var typename: String? = null

        while (true) {
            when (reader!!.G0(RESPONSE_NAMES)) {
                0 -> typename = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // Keep this call between the typename loop and TeamAdapter2.fromJson, because the fragment
        // reads from the reader in the state left here.
        reader!!.d()
        val fragment2 = TeamAdapter2.fromJson(reader, customScalarAdapters)

        return SquadCategoriesAndroidQuery.SquadCategory(
            typename = typename!!,
            squadCategory = fragment2)
    }
}
