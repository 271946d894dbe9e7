/*
 * Serializes a FeedInteractionAndroidMutation in one direction only: a forwards to write, which
 * sends postId, the action's rawValue and a conditional commentId, while b has no reading path.
 */
package app.graphql.adapters

import app.graphql.FeedInteractionAndroidMutation

object PostActionAdapter : i9.b_2<FeedInteractionAndroidMutation> {

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: FeedInteractionAndroidMutation) {
        write(writer, customScalarAdapters, value)
    }

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): FeedInteractionAndroidMutation {
        // Callers must not use this adapter to parse; every call ends in
        // UnsupportedOperationException.
        throw UnsupportedOperationException()
    }

    override fun write(writer: m9.h_2, customScalarAdapters: i9.q_2, value: FeedInteractionAndroidMutation) {
        writer.W("postId")
        i9.d_2.a.a(writer, customScalarAdapters, value.postId)
        writer.W("action")
        // action goes straight to writer.l0 as its rawValue, not through an i9.d_2 adapter like
        // postId.
        writer.l0(value.action.rawValue)

        // The comment id is only written when one was given
        if (value.commentId is i9.d0_2.c_2) {
            writer.W("commentId")
            i9.d_2.d(i9.d_2.i).a(writer, customScalarAdapters, value.commentId)

        }
    }
}
