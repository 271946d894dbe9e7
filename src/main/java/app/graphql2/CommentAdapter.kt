/*
 * Converts a FeedCommentFrag to and from the reader (g_2) and writer (h_2) objects, field by field
 * in the fixed order of fieldNames. b fills ten nullable locals in a loop, requires five of them,
 * and builds the data class. a passes the same ten names, in the same order, to writer.W, each
 * just before the call that handles its value. Nested objects and lists go through
 * ItemFragmentAdapter2, TypenameOnlyAdapter2, TypenameFragmentAdapter7, TypenameNestedAdapter and
 * ItemWrapperAdapter22. CommentNodeAdapter reuses both methods for FeedFrag.Comment.
 */
package app.graphql2

import app.graphql.adapters.ScalarAdapters
import app.inputs.DateTimeScalar
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.graphql2.CommentStatsAdapter as TypenameOnlyAdapter2

internal object CommentAdapter : b_2<FeedCommentFrag> {
    /**
     * Each name's position is the index that the when branches in b match, so reordering or
     * inserting a name shifts every branch after it. For example, "author" at index 3 selects the
     * ItemFragmentAdapter2 call.
     */
    val fieldNames = listOf("parentId", "id", "date", "author", "text", "stats", "userInteractions", "interactions", "isHiddenReported", "mentionedUsers")

    override fun b(reader: g_2, customScalarAdapters: q_2): FeedCommentFrag {
        var parentId: String? = null
        var id: String? = null
        var date: scalars.Timestamp? = null
        var author: FeedCommentFrag.Author? = null
        var text: String? = null
        var stats: FeedCommentFrag.Stats? = null
        var userInteractions: List<FeedCommentFrag.UserInteraction>? = null
        var interactions: List<FeedCommentFrag.Interaction>? = null
        var isHiddenReported: scalars.Timestamp? = null
        var mentionedUsers: List<FeedCommentFrag.MentionedUser>? = null

        // The loop runs until the result of reader.G0 falls outside 0..9. If a branch runs a
        // second time, it overwrites the earlier local.
        while (true) {
            when (reader.G0(fieldNames)) {
                0 -> parentId = d_2.i.b(reader, customScalarAdapters)
                1 -> id = d_2.a.b(reader, customScalarAdapters)
                2 -> date = customScalarAdapters.f<scalars.Timestamp>(DateTimeScalar.dateTimeScalar).b(reader, customScalarAdapters)
                // The result is cast to FeedCommentFrag.Author, so any other runtime type fails
                // here with ClassCastException.
                3 -> author = d_2.c(ItemFragmentAdapter2, true).b(reader, customScalarAdapters) as FeedCommentFrag.Author
                4 -> text = d_2.a.b(reader, customScalarAdapters)
                5 -> stats = d_2.c(TypenameOnlyAdapter2, true).b(reader, customScalarAdapters) as FeedCommentFrag.Stats
                6 -> userInteractions = d_2.b(d_2.a(d_2.c(TypenameFragmentAdapter7, true))).b(reader, customScalarAdapters)
                7 -> interactions = d_2.b(d_2.a(d_2.c(TypenameNestedAdapter, true))).b(reader, customScalarAdapters)
                8 -> isHiddenReported = ScalarAdapters.readScalar(customScalarAdapters, DateTimeScalar.dateTimeScalar, reader, customScalarAdapters)
                9 -> mentionedUsers = d_2.b(d_2.a(d_2.c(ItemWrapperAdapter22, true))).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // These five fields are required: if any is still null, !! throws NullPointerException and
        // no object is built. parentId, the three lists and isHiddenReported may stay null. The
        // checks also smart-cast the locals to non-null for the constructor.
        id!!
        date!!
        author!!
        text!!
        stats!!

        return FeedCommentFrag(parentId, id, date, author, text, stats, userInteractions, interactions, isHiddenReported, mentionedUsers)
    }

    /**
     * Field names go to writer.W in exactly the fieldNames order, each immediately before its
     * value's adapter call, so the output mirrors what b matches.
     */
    override fun a(writer: h_2, customScalarAdapters: q_2, value: FeedCommentFrag) {
        writer.W("parentId")
        d_2.i.a(writer, customScalarAdapters, value.parentId)
        writer.W("id")
        d_2.a.a(writer, customScalarAdapters, value.id)
        writer.W("date")
        customScalarAdapters.f<scalars.Timestamp>(DateTimeScalar.dateTimeScalar).a(writer, customScalarAdapters, value.date)
        writer.W("author")
        d_2.c(ItemFragmentAdapter2, true).a(writer, customScalarAdapters, value.author)
        writer.W("text")
        d_2.a.a(writer, customScalarAdapters, value.text)
        writer.W("stats")
        d_2.c(TypenameOnlyAdapter2, true).a(writer, customScalarAdapters, value.stats)
        writer.W("userInteractions")
        d_2.b(d_2.a(d_2.c(TypenameFragmentAdapter7, true))).a(writer, customScalarAdapters, value.userInteractions)
        writer.W("interactions")
        d_2.b(d_2.a(d_2.c(TypenameNestedAdapter, true))).a(writer, customScalarAdapters, value.interactions)
        writer.W("isHiddenReported")
        d_2.b(customScalarAdapters.f<scalars.Timestamp>(DateTimeScalar.dateTimeScalar)).a(writer, customScalarAdapters, value.isHiddenReported)
        writer.W("mentionedUsers")
        d_2.b(d_2.a(d_2.c(ItemWrapperAdapter22, true))).a(writer, customScalarAdapters, value.mentionedUsers)
    }
}
