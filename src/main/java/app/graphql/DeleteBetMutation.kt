package app.graphql

import app.graphql.adapters.BetCancelAdapter
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Mutation
import i9.StringAdapter
import m9.JsonWriter
import i9.obj

data class DeleteBetMutation(
    val lorroLixId: String,
) : Mutation<DeleteBetMutation.Data> {
  override fun rootField() = rootFieldOf("Mutation")
  override fun adapter(): Adapter<Data> = BetCancelAdapter.obj()

  override fun document(): String =
      """mutation deleteBet(${'$'}lorroLixId: ID!) { betCancel(lorroLixId: ${'$'}lorroLixId) }"""

  override fun id(): String = "4d3a8499600ffb9485e045ceba5d328bd19f4a68f34af63a707c968c5d11b806"

  override fun name(): String = "deleteBet"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // lorroLixId is declared ID! in the document but written with the String adapter, because ID
    // values travel as JSON strings.
    writer.name("lorroLixId")
    StringAdapter.toJson(writer, customScalarAdapters, lorroLixId)
  }

  /**
   * Holds only the non-null Boolean returned by betCancel.
   */
  data class Data(
    val betCancel: Boolean,
  ) : Mutation.Data
}
