// Stand-in for the obfuscated apollo-api Operation (i9.b0_2; a_2 is Operation.Data), Query (i9.g0_2) and Mutation (i9.y_2),
// also imported as i9.Operation, i9.Query, i9.Mutation: apollo's, so apollo-runtime can run them, with the short names the
// files write (b: document, a: serializeVariables).
package i9

import m9.h_2

interface b0_2<D : b0_2.a_2> : com.apollographql.apollo3.api.Operation<D> {
    /** document */
    fun b(): String = document()

    override fun document(): String = b()

    /** serializeVariables */
    fun a(writer: h_2, customScalarAdapters: q_2): Unit = serializeVariables(writer, customScalarAdapters)

    fun serializeVariables(writer: h_2, customScalarAdapters: q_2): Unit = a(writer, customScalarAdapters)

    override fun serializeVariables(
        writer: com.apollographql.apollo3.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
    ): Unit = a(h_2.of(writer), q_2(customScalarAdapters))

    override fun adapter(): b_2<D>

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        "data", com.apollographql.apollo3.api.ObjectType.Builder(name()).build()
    ).build()

    /** Data */
    interface a_2 : com.apollographql.apollo3.api.Query.Data, com.apollographql.apollo3.api.Mutation.Data
}

interface g0_2<D : b0_2.a_2> : b0_2<D>, com.apollographql.apollo3.api.Query<D>

interface y_2<D : b0_2.a_2> : b0_2<D>, com.apollographql.apollo3.api.Mutation<D>

interface Operation<D : b0_2.a_2> : b0_2<D> {
    interface Data : b0_2.a_2
}

interface Query<D : b0_2.a_2> : g0_2<D> {
    interface Data : b0_2.a_2
}

interface Mutation<D : b0_2.a_2> : y_2<D> {
    interface Data : b0_2.a_2
}
