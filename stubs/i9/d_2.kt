// Stand-in for the obfuscated apollo-api Adapters (i9.d_2, also imported as i9.Adapters, and its top-level adapters and
// extensions imported from i9): the adapters of apollo's Adapters, under the b_2 type.
package i9

import com.apollographql.apollo3.api.Adapter as ApolloAdapter
import m9.g_2
import m9.h_2

object d_2 {
    /**
     * Each field wraps apollo's adapter with b_2.of, so it is a new object: an identity or type
     * check against apollo's StringAdapter or the others fails here.
     */
    @JvmField val StringAdapter: b_2<String> = b_2.of(com.apollographql.apollo3.api.StringAdapter)
    @JvmField val IntAdapter: b_2<Int> = b_2.of(com.apollographql.apollo3.api.IntAdapter)
    @JvmField val DoubleAdapter: b_2<Double> = b_2.of(com.apollographql.apollo3.api.DoubleAdapter)
    @JvmField val BooleanAdapter: b_2<Boolean> = b_2.of(com.apollographql.apollo3.api.BooleanAdapter)
    @JvmField val NullableStringAdapter: b_2<String?> = b_2.of(com.apollographql.apollo3.api.NullableStringAdapter)
    @JvmField val NullableIntAdapter: b_2<Int?> = b_2.of(com.apollographql.apollo3.api.NullableIntAdapter)
    @JvmField val NullableDoubleAdapter: b_2<Double?> = b_2.of(com.apollographql.apollo3.api.NullableDoubleAdapter)
    @JvmField val NullableBooleanAdapter: b_2<Boolean?> = b_2.of(com.apollographql.apollo3.api.NullableBooleanAdapter)

    @JvmField val a = StringAdapter
    @JvmField val b = IntAdapter
    @JvmField val c = DoubleAdapter
    @JvmField val f = BooleanAdapter
    @JvmField val i = NullableStringAdapter
    @JvmField val j = NullableDoubleAdapter
    @JvmField val k = NullableIntAdapter
    @JvmField val l = NullableBooleanAdapter

    // The same adapters under the other names that the files call them by.
    @JvmField val stringAdapter = StringAdapter
    @JvmField val intAdapter = IntAdapter
    @JvmField val booleanAdapter = BooleanAdapter
    @JvmField val doubleAdapter = DoubleAdapter
    @JvmField val nullableStringAdapter = NullableStringAdapter
    @JvmField val nullableIntAdapter = NullableIntAdapter
    @JvmField val nullableBooleanAdapter = NullableBooleanAdapter
    @JvmField val STRING_ADAPTER = StringAdapter

    // The scalar adapters that may read null.
    @JvmField val stringScalar = NullableStringAdapter
    @JvmField val stringScalarAdapter = NullableStringAdapter
    @JvmField val intScalar = NullableIntAdapter
    @JvmField val doubleScalar = NullableDoubleAdapter

    fun <T> objectAdapter(adapter: ApolloAdapter<T>, presentFields: Boolean = false): a0_2<T> = a0_2(adapter, presentFields)

    fun <T> listAdapter(adapter: ApolloAdapter<T>): b_2<List<T>> = list(adapter)

    fun <T> nullableAdapter(adapter: ApolloAdapter<T>): b_2<T?> = nullable(adapter)

    /** list */
    fun <T> a(adapter: ApolloAdapter<T>): b_2<List<T>> = list(adapter)

    /** nullable */
    fun <T> b(adapter: ApolloAdapter<T>): b_2<T?> = nullable(adapter)

    /** obj */
    fun <T> c(adapter: ApolloAdapter<T>, buffered: Boolean): a0_2<T> = a0_2(adapter, buffered)

    /** present */
    fun <T> d(adapter: ApolloAdapter<T>): b_2<d0_2.c_2<T>> = present(adapter)

    fun <T> list(adapter: ApolloAdapter<T>): b_2<List<T>> = b_2.of(com.apollographql.apollo3.api.ListAdapter(adapter))

    @Suppress("UNCHECKED_CAST")
    fun <T> nullable(adapter: ApolloAdapter<T>): b_2<T?> =
        b_2.of(com.apollographql.apollo3.api.NullableAdapter(adapter as ApolloAdapter<Any>)) as b_2<T?>

    fun <T> obj(adapter: ApolloAdapter<T>, buffered: Boolean = false): a0_2<T> = a0_2(adapter, buffered)

    fun <T> typed(adapter: ApolloAdapter<T>, buffered: Boolean = false): a0_2<T> = a0_2(adapter, buffered)

    fun <T> typedAdapter(adapter: ApolloAdapter<T>, buffered: Boolean = false): a0_2<T> = a0_2(adapter, buffered)

    fun <T> wrap(adapter: ApolloAdapter<T>, buffered: Boolean = false): a0_2<T> = a0_2(adapter, buffered)

    fun <T> adapterOf(adapter: ApolloAdapter<T>, buffered: Boolean = false): a0_2<T> = a0_2(adapter, buffered)

    fun <T> adapterFor(adapter: ApolloAdapter<T>, buffered: Boolean = false): a0_2<T> = a0_2(adapter, buffered)

    /** A non-null adapter is the adapter itself. */
    fun <T : Any> notNull(adapter: ApolloAdapter<T>): b_2<T> = b_2.of(adapter)

    /** obj */
    fun <T> withNullability(adapter: ApolloAdapter<T>, buffered: Boolean): a0_2<T> = a0_2(adapter, buffered)

    fun <T> optional(adapter: ApolloAdapter<T>): b_2<d0_2.c_2<T>> = present(adapter)

    /** Writes and reads the value of an Optional that is present. */
    fun <T> present(adapter: ApolloAdapter<T>): b_2<d0_2.c_2<T>> = object : b_2<d0_2.c_2<T>> {
        // Reads into this package's d0_2.Present, not apollo's Optional.Present, so a value read
        // here fails an 'is Optional.Present' check from apollo-api, unlike what apollo's present
        // adapter gives.
        override fun b(reader: g_2, customScalarAdapters: q_2) = d0_2.Present(adapter.fromJson(reader, customScalarAdapters.inner))

        override fun a(writer: h_2, customScalarAdapters: q_2, value: d0_2.c_2<T>): Unit =
            adapter.toJson(writer, customScalarAdapters.inner, value.value)
    }
}

typealias Adapters = d_2

val StringAdapter = d_2.StringAdapter
val IntAdapter = d_2.IntAdapter
val DoubleAdapter = d_2.DoubleAdapter
val BooleanAdapter = d_2.BooleanAdapter
val NullableStringAdapter = d_2.NullableStringAdapter
val NullableIntAdapter = d_2.NullableIntAdapter
val NullableBooleanAdapter = d_2.NullableBooleanAdapter
val NullableDoubleAdapter = d_2.NullableDoubleAdapter

fun <T> ApolloAdapter<T>.obj(buffered: Boolean = false): a0_2<T> = d_2.obj(this, buffered)

fun <T> ApolloAdapter<T>.nullable(): b_2<T?> = d_2.nullable(this)

fun <T> ApolloAdapter<T>.list(): b_2<List<T>> = d_2.list(this)

fun <T> ApolloAdapter<T>.present(): b_2<d0_2.c_2<T>> = d_2.present(this)
