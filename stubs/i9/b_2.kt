// Stand-in for the obfuscated apollo-api Adapter (i9.b_2, also imported as i9.Adapter): apollo's Adapter, so apollo-runtime can run it,
// read and written under all the names the files use: b/a, fromJson/toJson, read/write and fromResponse/toResponse (an adapter
// overrides one of them).
package i9

import m9.g_2
import m9.h_2

interface b_2<T> : com.apollographql.apollo3.api.Adapter<T> {
    /** fromJson */
    fun b(reader: g_2, customScalarAdapters: q_2): T = fromJson(reader, customScalarAdapters)

    /** toJson */
    fun a(writer: h_2, customScalarAdapters: q_2, value: T): Unit = toJson(writer, customScalarAdapters, value)

    fun fromJson(reader: g_2, customScalarAdapters: q_2): T = read(reader, customScalarAdapters)

    fun toJson(writer: h_2, customScalarAdapters: q_2, value: T): Unit = write(writer, customScalarAdapters, value)

    fun read(reader: g_2, customScalarAdapters: q_2): T = fromResponse(reader, customScalarAdapters)

    fun write(writer: h_2, customScalarAdapters: q_2, value: T): Unit = toResponse(writer, customScalarAdapters, value)

    fun fromResponse(reader: g_2, customScalarAdapters: q_2): T = b(reader, customScalarAdapters)

    fun toResponse(writer: h_2, customScalarAdapters: q_2, value: T): Unit = a(writer, customScalarAdapters, value)

    override fun fromJson(
        reader: com.apollographql.apollo3.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
    ): T = b(g_2.of(reader), q_2(customScalarAdapters))

    override fun toJson(
        writer: com.apollographql.apollo3.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
        value: T,
    ): Unit = a(h_2.of(writer), q_2(customScalarAdapters), value)

    companion object {
        /** The given apollo adapter under this type. */
        fun <T> of(adapter: com.apollographql.apollo3.api.Adapter<T>): b_2<T> = adapter as? b_2<T> ?: object : b_2<T> {
            override fun b(reader: g_2, customScalarAdapters: q_2): T = adapter.fromJson(reader, customScalarAdapters.inner)

            override fun a(writer: h_2, customScalarAdapters: q_2, value: T): Unit =
                adapter.toJson(writer, customScalarAdapters.inner, value)
        }
    }
}

typealias Adapter<T> = b_2<T>
