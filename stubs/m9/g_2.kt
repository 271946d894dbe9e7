// Stand-in for the obfuscated apollo-api JsonReader (m9.g_2, also imported as m9.JsonReader): apollo's JsonReader with the short names the files call.
package m9

interface g_2 : com.apollographql.apollo3.api.json.JsonReader {
    /** selectName */
    fun G0(names: List<String>): Int = selectName(names)

    /** rewind */
    fun d() = rewind()

    companion object {
        fun of(reader: com.apollographql.apollo3.api.json.JsonReader): g_2 = reader as? g_2 ?: ReaderOf(reader)
    }
}

private class ReaderOf(reader: com.apollographql.apollo3.api.json.JsonReader) : g_2,
    com.apollographql.apollo3.api.json.JsonReader by reader

typealias JsonReader = g_2
