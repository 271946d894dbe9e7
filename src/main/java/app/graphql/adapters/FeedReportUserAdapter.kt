/*
 * Handles the data payload of the report-user mutation. The payload is a single required boolean,
 * feedReportUser, read and written with the stock boolean adapter.
 */
package app.graphql.adapters

import app.graphql.FeedReportUserMutation
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object FeedReportUserAdapter : Adapter2<FeedReportUserMutation.Data> {
    val responseNames = listOf("feedReportUser")

    override fun fromResponse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedReportUserMutation.Data {
        var feedReportUser: Boolean? = null
        while(true) {
            when (reader.selectName(responseNames)) {
                0 -> feedReportUser = Adapters.BooleanAdapter.fromResponse(reader, customScalarAdapters)
                else -> break
            }
        }
        // If feedReportUser never appears, !! throws a NullPointerException rather than treating
        // the result as false.
        return FeedReportUserMutation.Data(
            feedReportUser = feedReportUser!!
        )
    }

    /**
     * Writes only the single name and value pair; opening and closing the enclosing object happens
     * outside this method.
     */
    override fun toResponse(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedReportUserMutation.Data) {
        writer.name("feedReportUser")
        Adapters.BooleanAdapter.toResponse(writer, customScalarAdapters, value.feedReportUser)
    }
}
