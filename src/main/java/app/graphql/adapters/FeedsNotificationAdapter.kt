/*
 * Converts the data object of FeedNotificationsAndroidQuery between JSON and Data. Its
 * feedsNotification field is a required list, and TypedSummaryAdapter decodes and encodes each
 * element through Adapters.obj with the true flag.
 */
package app.graphql.adapters

import app.graphql.FeedNotificationsAndroidQuery.Data
import app.graphql.FeedNotificationsAndroidQuery.FeedsNotification
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object FeedsNotificationAdapter : Adapter<Data> {
    val RESPONSE_NAMES = listOf(
        "feedsNotification"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var feedsNotification: List<FeedsNotification>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> feedsNotification = Adapters.list(Adapters.obj(TypedSummaryAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Neither the list nor its elements are wrapped in Adapters.nullable, so the key must be
        // present. A missing key makes !! throw NullPointerException.
        return Data(feedsNotification = feedsNotification!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("feedsNotification")
        Adapters.list(Adapters.obj(TypedSummaryAdapter, true)).toJson(writer, customScalarAdapters, value.feedsNotification)
    }
}
