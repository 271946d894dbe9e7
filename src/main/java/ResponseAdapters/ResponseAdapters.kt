// The adapter types that some adapters of app.graphql2 name as ResponseAdapters.*: those of i9.
package ResponseAdapters

typealias Adapter2<T> = i9.b_2<T>
typealias CustomScalarAdapters = i9.q_2
typealias Adapters = i9.d_2
