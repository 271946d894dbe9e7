/*
 * Converts a FeedInteractionFragment in both directions. b fills four locals in a loop that
 * branches on the index reader.G0 returns against fieldNames, then builds the fragment. a emits
 * the same four names in the same order, each followed by its value. Beyond fieldNames the object
 * keeps no state, so the two directions can be called in any order.
 */
package app.graphql2

import org.threeten.bp.LocalDateTime as DateTime
import app.inputs.DateTimeScalar
import app.inputs.FeedInteractionType
import i9.b_2
import i9.d_2
import i9.e_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.graphql2.FeedInteractionFrag as FeedInteractionFragment

object ActivityAdapter2 : b_2<FeedInteractionFragment> {

    /**
     * Position matters: the index 0 to 3 that reader.G0 returns picks the branch of the same
     * number in b. Reordering this list without reordering the branches would route values into
     * the wrong fields.
     */
    val fieldNames = listOf("id", "action", "date", "author")

    override fun b(
        reader: g_2,
        customScalarAdapters: q_2
    ): FeedInteractionFragment {
        var id: String? = null
        var action: FeedInteractionType? = null
        var date: DateTime? = null
        var author: FeedInteractionFragment.Author? = null

        OUTER@ while (true) {
            when (reader.G0(fieldNames)) {
                0 -> id = d_2.a.b(reader, customScalarAdapters)
                1 -> {
                    val rawValue = e_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters")
                    // Raw values without a matching constant map to UNKNOWN__
                    action = FeedInteractionType.values().find { it.rawValue == rawValue }
                        ?: FeedInteractionType.UNKNOWN__
                }
                2 -> date = customScalarAdapters.f<DateTime>(DateTimeScalar.type).b(reader, customScalarAdapters)
                3 -> author = d_2.c(TypenameNodeAdapter, true).b(reader, customScalarAdapters)
                else -> break@OUTER
            }
        }

        // All four fields are required. If the loop ends before one of them was read, its !!
        // throws NullPointerException.
        return FeedInteractionFragment(
            id = id!!,
            action = action!!,
            date = date!!,
            author = author!!
        )
    }

    override fun a(
        writer: h_2,
        customScalarAdapters: q_2,
        value: FeedInteractionFragment
    ) {
        writer.W("id")
        d_2.a.a(writer, customScalarAdapters, value.id)

        writer.W("action")
        // Only the enum's rawValue is written. An action read as UNKNOWN__ is therefore written
        // back as UNKNOWN__'s own rawValue, not as the original string.
        writer.l0(value.action.rawValue)

        writer.W("date")
        customScalarAdapters.f<DateTime>(DateTimeScalar.type).a(writer, customScalarAdapters, value.date)

        writer.W("author")
        d_2.c(TypenameNodeAdapter, true).a(writer, customScalarAdapters, value.author)
    }

}
