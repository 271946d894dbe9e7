package app.graphql.client

/** apollo-runtime's ApolloCall (h9.a_2) under the name the premium repository builds its calls with. */
typealias a_2<D> = h9.a_2<D>
