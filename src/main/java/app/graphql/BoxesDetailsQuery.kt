package app.graphql

import app.graphql.adapters.AllAvailableBoxesAdapter
import app.graphql2.Box
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import m9.h_2

/**
 * query BoxesDetails {
 *   allAvailableBoxes {
 *     __typename
 *     ...Box
 *   }
 * }
 *
 * fragment Box on Box {
 *   id
 *   externalId
 *   externalIdDiscount
 *   externalIdClub
 *   name
 *   description
 *   imageUrl
 *   type
 *   paymentType
 *   amount
 *   clubAmount
 *   items {
 *     item {
 *       __typename
 *       ... on CardPack {
 *         items {
 *           level
 *           quantity
 *         }
 *       }
 *       ... on Card {
 *         id
 *         team {
 *           name
 *           shirtUrlHome
 *         }
 *         level
 *       }
 *       ... on Asset2dCatalogItem {
 *         id
 *         name
 *         thumbnailShowOff
 *         thumbnail
 *         rarity
 *         parentSubCategory {
 *           icon
 *           isBackgrounds
 *           zIndex
 *         }
 *       }
 *     }
 *     itemIdStr
 *     quantity
 *     type
 *     id
 *   }
 *   starterEndDatetime
 *   positionAnchor
 *   positionInSection
 *   positionOrder
 *   updatedItemsAt
 *   pinPosition
 *   pinOrder
 *   pinImageUrl
 *   isPinEnabled
 *   color
 * }
 */
class BoxesDetailsQuery : g0_2<BoxesDetailsQuery.Data> {
  override fun id(): String = OPERATION_ID

  // GraphQL document of the operation
  override fun b(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * All instances are equal because the query has no variables, and hashCode below uses the class
   * hash to match.
   */
  override fun equals(other: Any?): Boolean = other != null && other is BoxesDetailsQuery

  override fun hashCode(): Int = this::class.hashCode()

  override fun a(writer: h_2, customScalarAdapters: q_2) {
    // this query has no variables
  }

  override fun adapter(): a0_2<Data> = d_2.c(AllAvailableBoxesAdapter, false)

  /**
   * allAvailableBoxes is nullable, so both a null list and an empty list can arrive and need
   * separate handling.
   */
  data class Data(
    val allAvailableBoxes: List<AllAvailableBox?>?
  ) : b0_2.a_2

  /**
   * Pairs the selected __typename with the Box fragment fields for each entry.
   */
  data class AllAvailableBox(
    val __typename: String,
    val box: Box
  )

  companion object {
    val OPERATION_ID: String =
        "86771f4ee86e2adba72c44b1324fba3d6b02d27adfcf21b05cfc1ba8b7fcd63a"

    /**
     * Holds the query plus the Box fragment it spreads, and removing that fragment definition
     * makes the document invalid. Keep it equal to the doc comment above.
     */
    val OPERATION_DOCUMENT: String =
        "query BoxesDetails { allAvailableBoxes { __typename ...Box } }  fragment Box on Box { id externalId externalIdDiscount externalIdClub name description imageUrl type paymentType amount clubAmount items { item { __typename ... on CardPack { items { level quantity } } ... on Card { id team { name shirtUrlHome } level } ... on Asset2dCatalogItem { id name thumbnailShowOff thumbnail rarity parentSubCategory { icon isBackgrounds zIndex } } } itemIdStr quantity type id } starterEndDatetime positionAnchor positionInSection positionOrder updatedItemsAt pinPosition pinOrder pinImageUrl isPinEnabled color }"

    /**
     * Must match the operation name inside OPERATION_DOCUMENT.
     */
    val OPERATION_NAME: String = "BoxesDetails"
  }
}
