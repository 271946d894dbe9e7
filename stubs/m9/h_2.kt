// Stand-in for the obfuscated apollo-api JsonWriter (m9.h_2, also imported as m9.JsonWriter): apollo's JsonWriter with the short names the files call.
package m9

interface h_2 : com.apollographql.apollo3.api.json.JsonWriter {
    /** name */
    fun W(name: String): h_2 = apply { name(name) }

    /** value(String) */
    fun l0(value: String): h_2 = apply { value(value) }

    companion object {
        fun of(writer: com.apollographql.apollo3.api.json.JsonWriter): h_2 = writer as? h_2 ?: WriterOf(writer)
    }
}

private class WriterOf(writer: com.apollographql.apollo3.api.json.JsonWriter) : h_2,
    com.apollographql.apollo3.api.json.JsonWriter by writer

typealias JsonWriter = h_2
