/*
 * Runs GraphQL mutations through a client that holds its own dispatcher, scalar adapters,
 * interceptors and transports. The init block takes ClientDefaults.dispatcher, builds a
 * DispatcherContext with a scope on it, and wraps both transports in an InterceptorChain on that
 * same dispatcher. mutate returns an ApolloCall, which reads these fields from this client when it
 * executes. close cancels the scope and disposes both transports. Builder collects scalar
 * adapters, interceptor lists and optional settings.
 */
package app.graphql.client

import app.deferred.BannerConverter
import app.deferred.HttpEngine
import i9.Adapter as Adapter2
import app.graphql.api.CustomScalarAdapter
import i9.CustomScalarAdapters
import app.graphql.api.ExecutionContext
import i9.Mutation
import i9.Operation
import app.graphql.interceptor.ApolloInterceptor
import app.graphql.interceptor.InterceptorChain
import app.graphql.internal.ClientDefaults
import app.graphql.websocket.WebSocketEngine
import imageloader.ImageLoader
import account.sync.UserSync as UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.io.Closeable
import app.graphql.client.ApolloClient.Builder

class ApolloClient(
  networkTransport: BannerConverter,
  val customScalarAdapters: CustomScalarAdapters,
  val subscriptionTransport: ImageLoader,
  val interceptors: List<ApolloInterceptor>,
  executionContext: UserManager,
) : Closeable {
  val networkTransport: ImageLoader = networkTransport

  val executionContext: ExecutionContext = executionContext

  /**
   * This client owns the dispatcher and scope; close cancels the scope, which ends coroutines
   * launched in it.
   */
  val dispatcherContext: DispatcherContext

  /**
   * ApolloCall appends this after interceptors, so it is the last element in each call's list.
   */
  val interceptorChain: InterceptorChain

  init {
    val dispatcher = ClientDefaults.dispatcher
    dispatcherContext = DispatcherContext(dispatcher, CoroutineScope(dispatcher))
    interceptorChain =
      InterceptorChain(networkTransport, subscriptionTransport, dispatcherContext.dispatcher)
  }

  override fun close() {
    dispatcherContext.coroutineScope.cancel(null)
    networkTransport.dispose()
    subscriptionTransport.dispose()
  }

  /**
   * Returns an [ApolloCall] for the given [mutation]
   */
  fun <D : Operation.Data> mutate(mutation: Mutation<D>): ApolloCall<D> {
    return ApolloCall(this, mutation)
  }

  class Builder {
    fun addCustomScalarAdapter(
      customScalarType: CustomScalarAdapter,
      customScalarAdapter: Adapter2,
    ) {
      // Adds the adapter to customScalarAdapterBuilder, which is declared further down in the
      // class body.
      customScalarAdapterBuilder.add(customScalarType, customScalarAdapter)
    }

    var serverUrl: String? = null

    var httpEngine: HttpEngine? = null

    var debugEnabled: Boolean? = null

    var webSocketEngine: WebSocketEngine? = null

    val customScalarAdapterBuilder: CustomScalarAdapters.Builder = CustomScalarAdapters.Builder()
    val interceptors = ArrayList<ApolloInterceptor>()
    val networkInterceptors = ArrayList<ApolloInterceptor>()
    val executionContext: UserManager = UserManager

    init {
      val dispatcher = ClientDefaults.dispatcher
    }

  }

}
