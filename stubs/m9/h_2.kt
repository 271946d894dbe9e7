// Stand-in for the obfuscated apollo-api JsonWriter (m9.h_2, also imported as m9.JsonWriter): apollo's JsonWriter with the short names the files call.
package m9

interface h_2 : com.apollographql.apollo3.api.json.JsonWriter {
    /** name */
    fun W(name: String): h_2 = apply { name(name) }

    /** name, answered as this writer so that it can be handed on to an adapter */
    override fun name(name: String): h_2

    /** value(String) */
    fun l0(value: String): h_2 = apply { value(value) }

    /** Writes the field's name, then its value through the adapter. */
    fun <T> writeField(name: String, value: T, adapter: com.apollographql.apollo3.api.Adapter<T>, customScalarAdapters: i9.q_2) {
        name(name)
        adapter.toJson(this, customScalarAdapters.inner, value)
    }

    companion object {
        fun of(writer: com.apollographql.apollo3.api.json.JsonWriter): h_2 = writer as? h_2 ?: WriterOf(writer)
    }
}

private class WriterOf(private val writer: com.apollographql.apollo3.api.json.JsonWriter) : h_2,
    com.apollographql.apollo3.api.json.JsonWriter by writer {
    override fun name(name: String): h_2 = apply { writer.name(name) }
}

typealias JsonWriter = h_2
