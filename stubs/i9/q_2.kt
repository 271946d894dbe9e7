// Stand-in for the obfuscated apollo-api CustomScalarAdapters (i9.q_2, also imported as i9.CustomScalarAdapters) and its
// AdapterContext: wrap apollo's, which the adapters get from apollo-runtime.
package i9

class q_2(val inner: com.apollographql.apollo3.api.CustomScalarAdapters) {
    /** adapterContext */
    val b: AdapterContext get() = AdapterContext(inner.adapterContext)

    val adapterContext: AdapterContext get() = b

    /** responseAdapterFor */
    fun <T : Any> f(customScalar: r_2): b_2<T> = responseAdapterFor(customScalar)

    fun <T : Any> responseAdapterFor(customScalar: r_2): b_2<T> = b_2.of(inner.responseAdapterFor<T>(customScalar))

    fun <T : Any> adapterFor(customScalar: r_2): b_2<T> = responseAdapterFor(customScalar)

    /** adapterFor without a type argument: values of any type. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("adapterForAny")
    fun adapterFor(customScalar: r_2): b_2<Any?> = responseAdapterFor<Any>(customScalar) as b_2<Any?>

    fun <T : Any> adapter(customScalar: r_2): b_2<T> = responseAdapterFor(customScalar)

    @JvmName("adapterAny")
    fun adapter(customScalar: r_2): b_2<Any?> = adapterFor(customScalar)

    // The adapter context under the other names that the fragment conditions read their variables from.
    val schema: AdapterContext get() = b
    val typeCache: AdapterContext get() = b
    val objectTypes: AdapterContext get() = b
    val executionContext: AdapterContext get() = b
    val resolver: AdapterContext get() = b
    val typeContext: AdapterContext get() = b
    val resolver2: AdapterContext get() = b
}

typealias CustomScalarAdapters = q_2

class AdapterContext(val inner: com.apollographql.apollo3.api.AdapterContext) {
    /** variables */
    fun b(): Set<String> = inner.variables()

    fun variables(): Set<String> = inner.variables()

    fun possibleTypeNames(): Set<String> = variables()

    fun possibleTypes(): Set<String> = variables()

    fun typeNames(): Set<String> = variables()

    fun typesOf(): Set<String> = variables()

    fun keys(): Set<String> = variables()

    /** serializeVariablesWithDefaultBooleanValues */
    val c: Boolean get() = inner.serializeVariablesWithDefaultBooleanValues
}

/** CustomScalarType */
typealias r_2 = com.apollographql.apollo3.api.CustomScalarType
