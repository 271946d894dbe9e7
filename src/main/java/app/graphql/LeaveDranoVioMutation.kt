/*
 * Sends the LeaveDranoVio mutation with one publicId variable and reads back the Boolean from
 * dranoVioLeave through DranoVioLeaveAdapter.
 */
package app.graphql

import app.graphql.adapters.DranoVioLeaveAdapter
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Mutation
import i9.StringAdapter
import m9.JsonWriter
import i9.obj

data class LeaveDranoVioMutation(
    val publicId: String,
) : Mutation<LeaveDranoVioMutation.Data> {
  override fun rootField() = rootFieldOf("Mutation")
  override fun adapter(): Adapter<Data> = DranoVioLeaveAdapter.obj()

  override fun document(): String =
      """mutation LeaveDranoVio(${'$'}publicId: ID!) { dranoVioLeave(publicId: ${'$'}publicId) }"""

  override fun id(): String = "458cb7b8218941536775ec6abf115e4b0ccb3866d53f88862f6518ee6b3dc6f1"

  override fun name(): String = "LeaveDranoVio"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The name must be written before its value, and it must match the $publicId variable declared
    // in document().
    writer.name("publicId")
    StringAdapter.toJson(writer, customScalarAdapters, publicId)
  }

  /**
   * Holds only the non-null Boolean returned by dranoVioLeave.
   */
  data class Data(
    val dranoVioLeave: Boolean,
  ) : Mutation.Data
}
