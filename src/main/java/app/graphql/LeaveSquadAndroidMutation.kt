/*
 * Models a GraphQL mutation that leaves a squad given its public id. The one constructor value is
 * the only variable, a() writes it, and adapter() wraps SquadLeaveAdapter to read the Boolean
 * squadLeave result into Data. Equality and hashing depend on publicId alone.
 */
package app.graphql

import app.graphql.adapters.SquadLeaveAdapter
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.q_2
import i9.y_2
import m9.h_2

class LeaveSquadAndroidMutation(
  val publicId: String,
) : y_2<LeaveSquadAndroidMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun b(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // Writes the operation variables as JSON
  override fun a(writer: h_2, customScalarAdapters: q_2) {
    writer.W("publicId")
    d_2.a.a(writer, customScalarAdapters, publicId)
  }

  // Wraps the response data adapter for this operation
  override fun adapter(): a0_2<Data> = d_2.c(SquadLeaveAdapter, false)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaveSquadAndroidMutation) return false
    if (publicId != other.publicId) return false
    return true
  }

  override fun hashCode(): Int {
    return publicId.hashCode()
  }

  override fun toString(): String = "LeaveSquadAndroidMutation(publicId=$publicId)"

  /**
   * squadLeave is a non-null Boolean, so Data always carries a definite true or false, and
   * hashCode is just that Boolean's hash.
   */
  public data class Data(
    public val squadLeave: Boolean,
  ) : b0_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (squadLeave != other.squadLeave) return false
      return true
    }

    override fun hashCode(): Int {
      return squadLeave.hashCode()
    }

    override fun toString(): String = "Data(squadLeave=$squadLeave)"
  }

  public companion object {
    public const val OPERATION_ID: String =
        "147b4114399b3a449ca3974de40c8971a9a9c0c40bca5527c72a258dd21319bd"

    /**
     * The variable is typed ID! in the document, while the class stores it as a plain String.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation LeaveSquadAndroid(${'$'}publicId: ID!) { squadLeave(publicId: ${'$'}publicId) }"

    public val OPERATION_NAME: String = "LeaveSquadAndroid"
  }
}
