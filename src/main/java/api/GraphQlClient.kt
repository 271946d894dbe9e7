/*
 * Builds one Apollo GraphQL client when a GraphQlClient is constructed and sends operations
 * through it to RequestHandler.fetch, which turns each call into a Result and is given the
 * ErrorEventDispatcher. HTTP and WebSocket traffic share one OkHttpClient that carries the app
 * header interceptor and 30-second connect and read timeouts. The client is built in a property
 * initializer, so the main-thread check runs during construction.
 */
package api

import android.content.Context
import android.os.Looper
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.http.DefaultHttpEngine
import com.apollographql.apollo3.network.ws.DefaultWebSocketEngine
import com.selmenix.data.managers.SharedPrefs
import app.inputs.BigIntScalar
import app.inputs.DateScalar
import app.inputs.DateTimeScalar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import scalars.DateScalarAdapters
import scalars.LongScalarAdapters
import java.util.concurrent.TimeUnit

class GraphQlClient(
    val context: Context,
    sharedPrefs: SharedPrefs,
    val errorManager: ErrorEventDispatcher,
) {

    /**
     * Built once per GraphQlClient, and both fetch methods go through this instance.
     */
    val apolloClient: ApolloClient = run {
        // Calling the constructor off the main thread throws IllegalStateException here.
        check(Looper.myLooper() == Looper.getMainLooper()) {
            "Only the main thread can get the apolloClient instance"
        }

        val loggingInterceptor = HttpLoggingInterceptor().apply {
            // At level NONE nothing is logged. Because it is added after AppHeaderInterceptor, a
            // higher level would log requests with the app headers already on them.
            level = HttpLoggingInterceptor.Level.NONE
        }
        // The HTTP and WebSocket engines use this one client, so they share its timeouts and
        // connection pool.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(AppHeaderInterceptor(context, sharedPrefs))
            .addInterceptor(loggingInterceptor)
            .build()

        // The selmenix.server.url system property overrides the built-in server URL.
        ApolloClient.Builder()
            .serverUrl(System.getProperty("selmenix.server.url", "https://api.example/api/graphql"))
            .httpEngine(DefaultHttpEngine(okHttpClient))
            .webSocketEngine(DefaultWebSocketEngine(okHttpClient))
            .addCustomScalarAdapter(
                DateScalar.dateScalar,
                DateScalarAdapters.localDateAdapter,
            )
            .addCustomScalarAdapter(
                DateTimeScalar.dateTimeScalar,
                DateScalarAdapters.dateTimeAdapter,
            )
            .addCustomScalarAdapter(
                BigIntScalar.bigIntScalar,
                LongScalarAdapters.longAdapter,
            )
            .httpExposeErrorBody(true)
            .build()
    }

    suspend fun <D : i9.b0_2.a_2> fetchQuery(mutation: i9.y_2<D>): Result<D> {
        // Runs the operation as a mutation.
        val call = apolloClient.mutation(mutation)
        return RequestHandler.fetch(call, errorManager)
    }

    suspend fun <D : i9.b0_2.a_2> fetchOperation(query: i9.g0_2<D>): Result<D> {
        // Runs the operation as a query.
        val call = apolloClient.query(query)
        return RequestHandler.fetch(call, errorManager)
    }
}
