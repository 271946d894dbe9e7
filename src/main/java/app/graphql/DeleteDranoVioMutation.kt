/*
 * Models one GraphQL mutation that deletes by public id. The constructor fixes its single
 * variable, id(), b() and name() return constants from the companion, a() writes that variable,
 * and adapter() wraps DranoVioDeleteAdapter to read the reply into Data. Two instances with the
 * same publicId are equal and hash alike.
 */
package app.graphql

import app.graphql.adapters.DranoVioDeleteAdapter
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.q_2
import i9.y_2
import m9.h_2

class DeleteDranoVioMutation(
  val publicId: String,
) : y_2<DeleteDranoVioMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun b(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // Writes the operation variables as JSON
  override fun a(writer: h_2, customScalarAdapters: q_2) {
    // The key written here must match the $publicId variable declared in OPERATION_DOCUMENT, so
    // renaming one without the other breaks the pairing.
    writer.W("publicId")
    d_2.a.a(writer, customScalarAdapters, publicId)
  }

  // Wraps the response data adapter for this operation
  override fun adapter(): a0_2<Data> = d_2.c(DranoVioDeleteAdapter, false)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeleteDranoVioMutation) return false
    if (publicId != other.publicId) return false
    return true
  }

  override fun hashCode(): Int {
    return publicId.hashCode()
  }

  override fun toString(): String = "DeleteDranoVioMutation(publicId=$publicId)"

  /**
   * dranoVioDelete is non-null, so a response without it cannot form this Data.
   */
  public data class Data(
    public val dranoVioDelete: Boolean,
  ) : b0_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (dranoVioDelete != other.dranoVioDelete) return false
      return true
    }

    override fun hashCode(): Int {
      return dranoVioDelete.hashCode()
    }

    override fun toString(): String = "Data(dranoVioDelete=$dranoVioDelete)"
  }

  public companion object {
    public const val OPERATION_ID: String =
        "82aa9d39b124d00f074554422475dffac042549874d697489199da72525760a8"

    /**
     * Declares publicId as a non-null ID! and selects only the scalar dranoVioDelete, so the reply
     * has no nested object to read.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation DeleteDranoVio(${'$'}publicId: ID!) { dranoVioDelete(publicId: ${'$'}publicId) }"

    public val OPERATION_NAME: String = "DeleteDranoVio"
  }
}
