/*
 * Maps the four fields of FeedCtaFrag between JSON and Kotlin. read fills one local per matched
 * key and then builds the object. write emits title, url, subtitle and button in that fixed order,
 * and fromJson/toJson delegate to read and write. title and url are required, while subtitle and
 * button may be null.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object LinkAdapter : Adapter2<FeedCtaFrag> {
    val fieldNames = listOf("title", "url", "subtitle", "button")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedCtaFrag {
        var title: String? = null
        var url: String? = null
        var subtitle: String? = null
        var button: String? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> title = Adapters.stringAdapter.fromJson(reader, customScalarAdapters);
                1 -> url = Adapters.stringAdapter.fromJson(reader, customScalarAdapters);
                // subtitle and button use the nullable string adapter, so a JSON null is accepted
                // and kept as null, unlike title and url.
                2 -> subtitle = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters);
                3 -> button = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters);
                else -> break
            }
        }

        // A missing title or url makes !! throw here. Both are smart-cast afterwards, so the
        // constructor gets non-null strings.
        title!!
        url!!

        return FeedCtaFrag(
            title = title,
            url = url,
            subtitle = subtitle,
            button = button
        )
    }

    /**
     * Every key is written, even when subtitle or button is null; the nullable adapter handles the
     * null value.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedCtaFrag) {
        writer.name("title");
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.title);
        writer.name("url");
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.url);
        writer.name("subtitle");
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle);
        writer.name("button");
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.button);
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedCtaFrag {
        return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedCtaFrag) {
        write(writer, customScalarAdapters, value)
    }
}
