/*
 * Handles UserInfo.Ranking, imported under the alias ProfileFragment, as a __typename string plus
 * ranking fields. UserRankingAdapter handles those ranking fields from the same object.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.graphql2.UserInfo.Ranking as ProfileFragment

internal object TypenameFragmentAdapter6 : b_2<ProfileFragment> {
    val typenameField = listOf("__typename")

    /**
     * Writes __typename, then UserRankingAdapter.a emits the ranking with no writer.W name of its
     * own here.
     */
    override fun a(writer: h_2, customScalarAdapters: q_2, value: ProfileFragment) {
        writer.W("__typename")
        d_2.a.a(writer, customScalarAdapters, value.__typename)
        UserRankingAdapter.RESPONSE_NAMES
        UserRankingAdapter.a(writer, customScalarAdapters, value.ranking)
    }

    override fun b(reader: g_2, customScalarAdapters: q_2): ProfileFragment {
        var typename__: String? = null

        while (true) {
            when (reader.G0(typenameField)) {
                0 -> typename__ = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // ranking is read after the typename loop ends. __typename is checked only afterwards, so
        // a missing one throws NullPointerException after the ranking has been read.
        reader.d()
        val ranking = UserRankingAdapter.b(reader, customScalarAdapters)

        typename__!!
        return ProfileFragment(typename__, ranking)
    }
}
