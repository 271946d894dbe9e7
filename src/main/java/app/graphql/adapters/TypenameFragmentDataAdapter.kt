/*
 * Builds FeedCommentInteractionsAndroidQuery.FeedsCommentInteraction from a __typename string plus
 * a VotesInteraction read by app.graphql2.ActivityAdapter, and writes both back. The read runs in
 * a fixed order: first the __typename loop, then reader.d(), then ActivityAdapter.read on the same
 * reader.
 */
package app.graphql.adapters

import app.graphql.FeedCommentInteractionsAndroidQuery
import app.graphql2.VotesInteraction

@Suppress("Unused")
object TypenameFragmentDataAdapter :
    i9.b_2<app.graphql.FeedCommentInteractionsAndroidQuery.FeedsCommentInteraction> {
    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2
    ): app.graphql.FeedCommentInteractionsAndroidQuery.FeedsCommentInteraction {
        var __typename: kotlin.String? = null
        var votesInteraction: VotesInteraction? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> __typename = i9.d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Keep this order: d and ActivityAdapter.read both use the reader in the state the loop
        // left it, so moving either call changes what they see.
        reader.d()
        votesInteraction =
            app.graphql2.ActivityAdapter.read(reader, customScalarAdapters)

        // __typename is asserted, so a missing one throws a NullPointerException. votesInteraction
        // is passed on as ActivityAdapter returned it.
        return FeedCommentInteractionsAndroidQuery.FeedsCommentInteraction(
            __typename!!, votesInteraction
        )
    }

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: app.graphql.FeedCommentInteractionsAndroidQuery.FeedsCommentInteraction
    ) {
        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, value.__typename)
        // The write side has no counterpart to reader.d(): the fragment is written right after
        // __typename.
        app.graphql2.ActivityAdapter.write(writer, customScalarAdapters, value.votesInteraction)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
}
