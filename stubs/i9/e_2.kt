// Stand-in for the obfuscated apollo-api helper that the enum adapters call (i9.e_2): reads the enum's raw string value.
package i9

import m9.g_2

object e_2 {
    fun a(reader: g_2, readerName: String, customScalarAdapters: q_2, customScalarAdaptersName: String): String =
        reader.nextString()!!
}
