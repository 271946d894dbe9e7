// Stand-in for the obfuscated apollo-api ApolloResponse (i9.g_2: c is its data, d its errors, each error's d its extensions)
// and ApolloRequest (i9.f_2).
package i9

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation

class g_2<D : Operation.Data>(val inner: ApolloResponse<D>) {
    /** data */
    val c: D? get() = inner.data

    /** errors */
    val d: List<Error>? get() = inner.errors?.map(::Error)

    class Error(val inner: com.apollographql.apollo3.api.Error) {
        /** extensions */
        val d: Map<String, Any?>? get() = inner.extensions
    }
}

typealias f_2<D> = com.apollographql.apollo3.api.ApolloRequest<D>
