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
}

typealias CustomScalarAdapters = q_2

class AdapterContext(val inner: com.apollographql.apollo3.api.AdapterContext) {
    /** variables */
    fun b(): Set<String> = inner.variables()

    fun variables(): Set<String> = inner.variables()

    /** serializeVariablesWithDefaultBooleanValues */
    val c: Boolean get() = inner.serializeVariablesWithDefaultBooleanValues
}

/** CustomScalarType */
typealias r_2 = com.apollographql.apollo3.api.CustomScalarType
