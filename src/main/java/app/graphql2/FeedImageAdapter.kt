/*
 * Converts one image of a feed post's content to and from JSON, keeping the image type as the
 * ImageType enum in memory and as its raw string in JSON.
 */
package app.graphql2

import app.inputs.ImageType
import i9.Adapter
import i9.CustomScalarAdapters
import i9.NullableStringAdapter
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

/** FeedContentFrag images entry { url type backgroundColor }: url is required. */
object FeedImageAdapter : Adapter<FeedContentFrag.Image> {
    val RESPONSE_NAMES = listOf("url", "type", "backgroundColor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedContentFrag.Image {
        var url: String? = null
        var type: ImageType? = null
        var backgroundColor: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                // A null type stays null and skips safeValueOf, while a present string is mapped
                // by ImageType.safeValueOf.
                1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)?.let(ImageType::safeValueOf)
                2 -> backgroundColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only url is required, so an image without url throws at url!!.
        return FeedContentFrag.Image(url!!, type, backgroundColor)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedContentFrag.Image) {
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("type")
        // The enum goes back out as its rawValue, or as JSON null when type is null.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.type?.rawValue)
        writer.name("backgroundColor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
    }
}
