/*
 * Converts FeedDetailsFragment in both directions by handing each nested part to its own adapter.
 * author, content and stats each hold one object, tags, userInteractions and interactions hold
 * lists, and lorroLix holds one object that may be null. b assigns locals as reader.G0 returns
 * indices into fieldNames and builds the fragment once an index outside 0..8 ends the loop. a
 * writes the nine names in list order with the same wrapped adapters, so a change to any wrapping
 * has to be made on both sides.
 */
package app.graphql2

import org.threeten.bp.LocalDateTime as DateTime
import app.inputs.DateTimeScalar
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

/**
 * Maps FeedDetailsFragment. The first five fields are required; tags, userInteractions,
 * interactions and lorroLix may be absent.
 */
object PostAdapter : b_2<FeedDetailsFragment> {

    /**
     * Indices 0 to 8 of this list match the branches in b. Adding a field needs a name here, a
     * branch at the same index, a constructor argument and a writer step, all in the same
     * position.
     */
    val fieldNames = listOf(
        "id",
        "date",
        "author",
        "content",
        "stats",
        "tags",
        "userInteractions",
        "interactions",
        "lorroLix"
    )


    override fun b(
        reader: g_2,
        customScalarAdapters: q_2
    ): FeedDetailsFragment {
        var id: String? = null
        var date: DateTime? = null
        var author: FeedDetailsFragment.Author? = null
        var content: FeedDetailsFragment.Content? = null
        var stats: FeedDetailsFragment.Stats? = null
        var tags: List<FeedDetailsFragment.Tag>? = null
        var userInteractions: List<FeedDetailsFragment.UserInteraction>? = null
        var interactions: List<FeedDetailsFragment.Interaction>? = null
        var lorroLix: FeedDetailsFragment.LorroLix? = null

        OUTER@ while (true) {
            when (reader.G0(fieldNames)) {
                0 -> id = d_2.a.b(reader, customScalarAdapters)
                1 -> date = customScalarAdapters.f<DateTime>(DateTimeScalar.type).b(reader, customScalarAdapters)
                2 -> author = d_2.c(TypenameAuthorAdapter, true).b(reader, customScalarAdapters)
                3 -> content = d_2.c(TypenameHolderAdapter, true).b(reader, customScalarAdapters)
                4 -> stats = d_2.c(RosterWrapperAdapter, true).b(reader, customScalarAdapters)
                // The three list fields share the same three-layer wrapping, d_2.c inside d_2.a
                // inside d_2.b, around different item adapters. Their locals are nullable lists
                // and stay null when the name never comes up.
                5 -> tags = d_2.b(d_2.a(d_2.c(FeedItemAdapter3, true))).b(reader, customScalarAdapters)
                6 -> userInteractions = d_2.b(d_2.a(d_2.c(TypenameWrapperAdapter7, true))).b(reader, customScalarAdapters)
                7 -> interactions = d_2.b(d_2.a(d_2.c(CardFragAdapter, true))).b(reader, customScalarAdapters)
                8 -> {
                    lorroLix = d_2.b(d_2.c(TypenameValueAdapter2, true)).b(
                        reader,
                        customScalarAdapters
                    )
                }
                else -> break@OUTER
            }
        }

        // A missing id, date, author, content or stats makes its !! throw NullPointerException.
        // The remaining four are passed on as read, possibly null.
        return FeedDetailsFragment(
            id = id!!,
            date = date!!,
            author = author!!,
            content = content!!,
            stats = stats!!,
            tags = tags,
            userInteractions = userInteractions,
            interactions = interactions,
            lorroLix = lorroLix
        )
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: FeedDetailsFragment) {
        writer.W("id")
        d_2.a.a(writer, customScalarAdapters, value.id)

        writer.W("date")
        customScalarAdapters.f<DateTime>(DateTimeScalar.type).a(writer, customScalarAdapters, value.date)

        writer.W("author")
        d_2.c(TypenameAuthorAdapter, true).a(writer, customScalarAdapters, value.author)

        writer.W("content")
        d_2.c(TypenameHolderAdapter, true).a(writer, customScalarAdapters, value.content)

        writer.W("stats")
        d_2.c(RosterWrapperAdapter, true).a(writer, customScalarAdapters, value.stats)

        writer.W("tags")
        d_2.b(d_2.a(d_2.c(FeedItemAdapter3, true))).a(writer, customScalarAdapters, value.tags)

        writer.W("userInteractions")
        d_2.b(d_2.a(d_2.c(TypenameWrapperAdapter7, true))).a(writer, customScalarAdapters, value.userInteractions)

        writer.W("interactions")
        d_2.b(d_2.a(d_2.c(CardFragAdapter, true))).a(writer, customScalarAdapters, value.interactions)

        writer.W("lorroLix")
        // lorroLix uses two layers, d_2.c inside d_2.b, with no d_2.a, matching the single
        // nullable object it holds in b rather than a list.
        d_2.b(d_2.c(TypenameValueAdapter2, true)).a(writer, customScalarAdapters, value.lorroLix)
    }

}
