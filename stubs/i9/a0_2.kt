// Stand-in for the obfuscated apollo-api ObjectAdapter (i9.a0_2): hands the work to apollo's ObjectAdapter.
package i9

import m9.g_2
import m9.h_2

class a0_2<T>(wrappedAdapter: com.apollographql.apollo3.api.Adapter<T>, buffered: Boolean) : b_2<T> {
    private val adapter = com.apollographql.apollo3.api.ObjectAdapter(wrappedAdapter, buffered)

    override fun b(reader: g_2, customScalarAdapters: q_2): T = adapter.fromJson(reader, customScalarAdapters.inner)

    override fun a(writer: h_2, customScalarAdapters: q_2, value: T): Unit =
        adapter.toJson(writer, customScalarAdapters.inner, value)
}
