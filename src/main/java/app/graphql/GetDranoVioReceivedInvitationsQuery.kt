/*
 * Describes a GraphQL query with no variables that fetches the received list under
 * dranoVioInvitations. The client reads the id, name and document text from the companion
 * constants and parses the response into Data through DranoVioInvitationsAdapter. The result nests
 * Data, then DranoVioInvitations, then a list of Received, and each Received pairs a __typename
 * with DranoVioInvitationDetails fragment data.
 */
package app.graphql

import app.graphql.adapters.DranoVioInvitationsAdapter
import app.graphql2.DranoVioInvitationDetails
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Operation
import i9.Query
import m9.JsonWriter
import i9.obj

class GetDranoVioReceivedInvitationsQuery : Query<GetDranoVioReceivedInvitationsQuery.Data>
    {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The operation declares no variables, so nothing is written here.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
  }

  override fun rootField() = rootFieldOf("Query")
  override fun adapter(): Adapter<Data> = DranoVioInvitationsAdapter.obj(false)

  /**
   * With no fields to compare, every instance hashes the same and equals any other instance of
   * this exact class, which keeps hashCode consistent with equals.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  class Data(
    public val dranoVioInvitations: DranoVioInvitations,
  ) : Operation.Data {
    override fun toString(): String = "Data(dranoVioInvitations=$dranoVioInvitations)"

    override fun hashCode(): Int = dranoVioInvitations.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (dranoVioInvitations != other.dranoVioInvitations) return false
      return true
    }
  }

  /**
   * received is declared non-null, so readers need no null check, though the list can still be
   * empty.
   */
  class DranoVioInvitations(
    public val received: List<Received>,
  ) {
    override fun toString(): String = "DranoVioInvitations(received=$received)"

    override fun hashCode(): Int = received.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DranoVioInvitations) return false
      if (received != other.received) return false
      return true
    }
  }

  /**
   * __typename is kept alongside the fragment data, whose selection on DranoVioInvitation is
   * spelled out at the end of OPERATION_DOCUMENT.
   */
  class Received(
    public val __typename: String,
    public val dranoVioInvitationDetails: DranoVioInvitationDetails,
  ) {
    override fun toString(): String =
        "Received(__typename=$__typename, dranoVioInvitationDetails=$dranoVioInvitationDetails)"

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + dranoVioInvitationDetails.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Received) return false
      if (__typename != other.__typename) return false
      if (dranoVioInvitationDetails != other.dranoVioInvitationDetails) return false
      return true
    }
  }

  companion object {
    public const val OPERATION_ID: String =
        "8459846a1f715e2a54b6b49df397e2bded7339286ff24d5926558c2535b06552"

    /**
     * The fragment text is appended after the query because the query spreads it, and without it
     * the ...DranoVioInvitationDetails spread would have nothing to refer to.
     */
    public const val OPERATION_DOCUMENT: String =
        "query GetDranoVioReceivedInvitations { dranoVioInvitations { received { __typename ...DranoVioInvitationDetails } } }  fragment DranoVioInvitationDetails on DranoVioInvitation { status dranoVio { publicId name iconEmoji iconUrl backgroundColor } sender { publicId name avatar } nbFriendsInChallenge }"

    public val OPERATION_NAME: String = "GetDranoVioReceivedInvitations"
  }
}
