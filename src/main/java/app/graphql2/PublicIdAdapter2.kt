package app.graphql2

import i9.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter as Adapter2

val PublicIdAdapter2 = object : Adapter2<Owner> {
    override val fieldNames: List<String>
        get() = listOf("publicId")

    // Only publicId is read. Any other result from selectName ends the loop.
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Owner {
        var publicId: String? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> publicId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // publicId is required, and !! throws if it was never read.
        return Owner(
            publicId = publicId!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Owner) {
        writer.name("publicId").let { Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.publicId) }
    }
}
