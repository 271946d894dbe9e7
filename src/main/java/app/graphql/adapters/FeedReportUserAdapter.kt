package app.graphql.adapters

import app.graphql.FeedReportUserMutation
import com.apollographql.apollo3.api.Adapter as Adapter2
import i9.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Result of the report mutation. The Boolean is required, so a missing field throws a
 * NullPointerException and never defaults to false.
 */
object FeedReportUserAdapter : Adapter2<FeedReportUserMutation.FeedReportUserData> {
    val responseNames = listOf("feedReportUser")

    override fun fromResponse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedReportUserMutation.FeedReportUserData {
        var feedReportUser: Boolean? = null
        while(true) {
            when (reader.selectName(responseNames)) {
                0 -> feedReportUser = Adapters.BooleanAdapter.fromResponse(reader, customScalarAdapters)
                else -> break
            }
        }
        return FeedReportUserMutation.FeedReportUserData(
            feedReportUser = feedReportUser!!
        )
    }

    override fun toResponse(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedReportUserMutation.FeedReportUserData) {
        writer.name("feedReportUser")
        // Written through the non-null BooleanAdapter, matching how it is read.
        Adapters.BooleanAdapter.toResponse(writer, customScalarAdapters, value.feedReportUser)
    }
}
