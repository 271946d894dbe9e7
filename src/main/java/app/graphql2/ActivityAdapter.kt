/*
 * Converts VotesInteraction to and from a JSON object with id, action, date and author, and each
 * field has its own adapter. fromJson accepts the fields in any order and builds the object after
 * the loop ends, while toJson writes them in a fixed order. The date uses whatever adapter
 * customScalarAdapters supplies for DateTimeScalar.dateTimeScalar, and author goes through
 * FeedAuthorNewsAdapter wrapped by obj(true).
 */
package app.graphql2

import app.inputs.DateTimeScalar
import app.inputs.FeedInteractionType
import org.threeten.bp.LocalDateTime as DateTime
import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import i9.obj
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.VotesInteraction.Author

object ActivityAdapter: Adapter<VotesInteraction> {
    /**
     * selectName returns an index into this list, and the when branches match 0 to 3 against that
     * index, so the order of this list must not change.
     */
    val RESPONSE_NAMES = listOf("id", "action", "date", "author")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): VotesInteraction {
        var id: String? = null
        var action: FeedInteractionType? = null
        var date: DateTime? = null
        var author: Author? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // A raw string that matches no rawValue becomes UNKNOWN__ instead of failing,
                // while a JSON null throws at the !!.
                1 -> action = reader.nextString()!!.let { rawValue ->
                    FeedInteractionType.values().find { it.rawValue == rawValue }.let { it ?: FeedInteractionType.UNKNOWN__ }
                }
                2 -> date = customScalarAdapters.responseAdapterFor<DateTime>(DateTimeScalar.dateTimeScalar).fromJson(
                    reader,
                    customScalarAdapters
                )
                3 -> author = FeedAuthorNewsAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing field leaves its variable null, and its !! then throws NullPointerException.
        return VotesInteraction(
            id = id!!,
            action = action!!,
            date = date!!,
            author = author!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: VotesInteraction
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("action")
        value.action.let { computed ->
            writer.value(computed.rawValue)
        }

        writer.name("date")
        customScalarAdapters.responseAdapterFor<DateTime>(DateTimeScalar.dateTimeScalar).toJson(writer,
            customScalarAdapters, value.date)

        writer.name("author")
        FeedAuthorNewsAdapter.obj(true).toJson(writer, customScalarAdapters, value.author)
    }
}
