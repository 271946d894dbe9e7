// Stand-in for the obfuscated apollo-runtime ApolloCall (h9.a_2): apollo's ApolloCall, with b (its operation) and a() (execute,
// answering an i9.g_2 response and throwing an HTTP failure as o9.b_2).
package h9

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.exception.ApolloHttpException
import i9.b0_2

typealias a_2<D> = ApolloCall<D>

/** operation */
@Suppress("UNCHECKED_CAST")
val <D : b0_2.a_2> a_2<D>.b: b0_2<D> get() = operation as b0_2<D>

/** execute */
suspend fun <D : b0_2.a_2> a_2<D>.a(): i9.g_2<D> = try {
    i9.g_2(execute())
} catch (e: ApolloHttpException) {
    throw o9.b_2(e.statusCode, e.headers, e.body?.let { o9.c_2(it) }, e.message ?: "", e)
}
