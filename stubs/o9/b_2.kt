// Stand-in for the obfuscated apollo exceptions: o9.b_2 is apollo's ApolloHttpException (a: status code, b: headers,
// c: body), o9.c_2 the body (y0: peek, v: readUtf8), o9.d_2 another failure wrapped as an ApolloException.
package o9

import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.exception.ApolloException

class b_2(val a: Int, val b: List<HttpHeader>, val c: c_2?, message: String, cause: Throwable? = null) : ApolloException(message, cause)

class c_2(private val source: okio.BufferedSource) {
    /** peek */
    fun y0(): c_2 = c_2(source.peek())

    /** readUtf8 */
    fun v(): String = source.readUtf8()
}

class d_2(cause: Throwable) : ApolloException(cause.message, cause)
