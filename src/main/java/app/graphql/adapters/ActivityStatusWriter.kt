/*
 * Writes the twelve activity date and id properties of a FeedAndroidQuery value to a writer, one
 * block per property. The object holds only this write method and keeps no state, so calls with
 * different values do not affect each other.
 */
package app.graphql.adapters

import app.graphql.FeedAndroidQuery

object ActivityStatusWriter {
    // Only values that are present are written.
    public fun write(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        `value`: FeedAndroidQuery,
    ) {
        // Every block follows the same pattern: an instance check against i9.d0_2.c_2, then W with
        // the property's name, then the adapter from i9.d_2.d(i9.d_2.i) receiving the cast value.
        // A property of any other type causes no calls at all, so a value with all twelve
        // properties absent writes nothing. Output order is fixed by these blocks: comment fields,
        // then post fields, then interaction fields, each as last date, last id, first date, first
        // id.
        if (value.lastCommentDate is i9.d0_2.c_2) {
            writer.W("lastCommentDate")
            // The <String> type argument is erased at runtime, so this cast checks only the
            // i9.d0_2.c_2 instance type that the if above already tested.
            i9.d_2.d(i9.d_2.i).a(writer, customScalarAdapters,
                    (value.lastCommentDate as i9.d0_2.c_2<String>))
        }

        if (value.lastCommentId is i9.d0_2.c_2) {
            writer.W("lastCommentId")
            i9.d_2.d(i9.d_2.i).a(writer, customScalarAdapters,
                    (value.lastCommentId as i9.d0_2.c_2<String>))
        }

        if (value.firstCommentDate is i9.d0_2.c_2) {
            writer.W("firstCommentDate")
            i9.d_2.d(i9.d_2.i).a(writer, customScalarAdapters,
                    (value.firstCommentDate as i9.d0_2.c_2<String>))
        }

        if (value.firstCommentId is i9.d0_2.c_2) {
            writer.W("firstCommentId")
            i9.d_2.d(i9.d_2.i).a(writer, customScalarAdapters,
                    (value.firstCommentId as i9.d0_2.c_2<String>))
        }

        if (value.lastPostDate is i9.d0_2.c_2) {
            writer.W("lastPostDate")
            i9.d_2.d(i9.d_2.i).a(writer, customScalarAdapters,
                    (value.lastPostDate as i9.d0_2.c_2<String>))
        }

        if (value.lastPostId is i9.d0_2.c_2) {
            writer.W("lastPostId")
            i9.d_2.d(i9.d_2.i).a(writer, customScalarAdapters,
                    (value.lastPostId as i9.d0_2.c_2<String>))
        }

        if (value.firstPostDate is i9.d0_2.c_2) {
            writer.W("firstPostDate")
            i9.d_2.d(i9.d_2.i).a(writer, customScalarAdapters,
                    (value.firstPostDate as i9.d0_2.c_2<String>))
        }

        if (value.firstPostId is i9.d0_2.c_2) {
            writer.W("firstPostId")
            i9.d_2.d(i9.d_2.i).a(writer, customScalarAdapters,
                    (value.firstPostId as i9.d0_2.c_2<String>))
        }

        // Interaction fields are written after all the comment and post fields, so moving these
        // blocks changes the key order in the output.
        if (value.lastInteractionDate is i9.d0_2.c_2) {
            writer.W("lastInteractionDate")
            i9.d_2.d(i9.d_2.i).a(writer, customScalarAdapters,
                    (value.lastInteractionDate as i9.d0_2.c_2<String>))
        }

        if (value.lastInteractionId is i9.d0_2.c_2) {
            writer.W("lastInteractionId")
            i9.d_2.d(i9.d_2.i).a(writer, customScalarAdapters,
                    (value.lastInteractionId as i9.d0_2.c_2<String>))
        }

        if (value.firstInteractionDate is i9.d0_2.c_2) {
            writer.W("firstInteractionDate")
            i9.d_2.d(i9.d_2.i).a(writer, customScalarAdapters,
                    (value.firstInteractionDate as i9.d0_2.c_2<String>))
        }

        if (value.firstInteractionId is i9.d0_2.c_2) {
            writer.W("firstInteractionId")
            i9.d_2.d(i9.d_2.i).a(writer, customScalarAdapters,
                    (value.firstInteractionId as i9.d0_2.c_2<String>))
        }
    }
}
