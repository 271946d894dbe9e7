/*
 * Defines a GraphQL query that fetches one box by an optional id and selects its fields through
 * the Box fragment, including nested item variants. b() supplies the document text, a() writes the
 * variables, and adapter() wraps BoxAdapter to parse the result into Data, whose box may be null.
 */
package app.graphql

import app.graphql.adapters.BoxAdapter
import i9.a0_2
import i9.b0_2
import i9.d0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import m9.h_2

data class BoxDetailsQuery(val id: d0_2<String> = d0_2.a_2) : g0_2<BoxDetailsQuery.Data> {

  data class Data(
      val box: Box?
  ) : b0_2.a_2

  data class Box(
    val __typename: String,
    val box: app.graphql2.Box
  )

  override fun b(): String = "query BoxDetails(${'$'}id: ID) { box(id: ${'$'}id) { __typename ...Box } }  fragment Box on Box { id externalId externalIdDiscount externalIdClub name description imageUrl type paymentType amount clubAmount items { item { __typename ... on CardPack { items { level quantity } } ... on Card { id team { name shirtUrlHome } level } ... on Asset2dCatalogItem { id name thumbnailShowOff thumbnail rarity parentSubCategory { icon isBackgrounds zIndex } } } itemIdStr quantity type id } starterEndDatetime positionAnchor positionInSection positionOrder updatedItemsAt pinPosition pinOrder pinImageUrl isPinEnabled color }"

  override fun id(): String = "62400ca0fd6911df346cce62229d9f072758a766a857a560f414434169be5252"

  override fun name(): String = "BoxDetails"

  override fun adapter(): a0_2<Data> = d_2.c(BoxAdapter, false)

  override fun a(writer: h_2, customScalarAdapters: q_2) {
    // The id variable is written only when it is a d0_2.c_2 instance; with the default d0_2.a_2,
    // a() writes nothing and the query's $id stays unset.
    if(id is d0_2.c_2){
      writer.W("id")
      d_2.d(d_2.i).a(writer, customScalarAdapters, id)
    }
  }
}
