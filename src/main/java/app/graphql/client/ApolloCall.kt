package app.graphql.client

import app.graphql.api.ApiResponse
import app.graphql.api.ApolloRequest
import i9.Operation
import app.graphql.interceptor.DefaultInterceptorChain
import account.sync.UserSync as UserManager
import kotlinx.coroutines.flow.single
import java.io.IOException
import java.util.UUID

/**
 * Creates a new [ApolloCall] to execute the given [operation].
 *
 * @param operation the operation to run
 */
class ApolloCall<D : Operation.Data>(
  val apolloClient: ApolloClient,
  val operation: Operation<D>,
) {
  val executionContext: UserManager = UserManager

  /**
   * Executes the given operation and returns the result [ApiResponse]
   */
  @Throws(IOException::class)
  suspend fun execute(): ApiResponse<D> {
    val apolloRequest = ApolloRequest(
      operation,
      UUID.randomUUID(),
      executionContext,
      null,
      null,
      null,
      null,
      null,
      null
    )

    val dispatcherContext = apolloClient.dispatcherContext
    val customScalarAdapters = apolloClient.customScalarAdapters
    val clientContext =
      dispatcherContext + customScalarAdapters + apolloClient.executionContext + executionContext

    // The request sent through the interceptors carries the client's dispatcher, scalar adapters
    // and context, followed by the call's own context.
    val request = ApolloRequest(
      operation,
      UUID.randomUUID(),
      dispatcherContext + customScalarAdapters + clientContext + executionContext,
      null,
      null,
      null,
      null,
      null,
      null
    )

    // The client's own interceptors run first, and its interceptorChain always runs last.
    val interceptors = apolloClient.interceptors + apolloClient.interceptorChain
    // check throws IllegalStateException if the list is empty.
    check(interceptors.size > 0)
    // The first interceptor gets a chain that starts at index 1, so each one hands off to the
    // next. single throws unless the flow emits exactly one response.
    return interceptors[0].intercept(request, DefaultInterceptorChain(interceptors, 1)).single()
  }

}
