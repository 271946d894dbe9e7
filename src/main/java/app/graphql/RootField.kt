package app.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

/**
 * The root field apollo-api asks every operation for (Query or Mutation); only a normalized cache
 * walks its selections, and the app keeps none.
 */
internal fun rootFieldOf(typeName: String): CompiledField =
    CompiledField.Builder("data", ObjectType.Builder(typeName).build()).build()
