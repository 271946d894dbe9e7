/*
 * Builds the GraphQL query that searches squads by keyword and returns each match as a
 * `SquadLight` fragment, which includes the squad's avatar through `SquadAvatar`.
 * `serializeVariables` writes the single `keyword` variable. `SquadSearchAdapter` parses the reply
 * into `Data`.
 */
package app.graphql

import app.graphql.adapters.SquadSearchAdapter
import app.graphql2.SquadLight
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Query
import i9.StringAdapter
import m9.JsonWriter
import i9.obj
import java.io.IOException

/**
 * 81004083178ee8f0027b164b81af6743ceee0620124b0be129701ae05d52f2e6
 */
@Suppress("unused")
data class SquadSearchAndroidQuery(val keyword: String) : Query<SquadSearchAndroidQuery.Data> {
  /**
   * `SquadLight` spreads `SquadAvatar`, so both definitions must stay in the text. The root
   * selection also asks for `__typename`, which `SquadSearch` stores.
   */
  override fun document(): String = "query SquadSearchAndroid(\$keyword: String!) { squadSearch(keyword: \$keyword) { __typename ...SquadLight } }  fragment SquadAvatar on Squad { avatar { id url gradientStart gradientEnd } }  fragment SquadLight on Squad { __typename publicId name usersCount createdAt isPublic isOfficial isHide ...SquadAvatar }"

  override fun id(): String = "81004083178ee8f0027b164b81af6743ceee0620124b0be129701ae05d52f2e6"

  override fun name(): String = "SquadSearchAndroid"

  override fun rootField() = rootFieldOf("Query")
  override fun adapter(): Adapter<Data> = SquadSearchAdapter.obj()

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("keyword")
    // `keyword` is non-null in both the class and the `String!` variable, so an empty string is
    // still sent as a value.
    StringAdapter.toJson(writer, customScalarAdapters, keyword)
  }

  /**
   * Both the list and its elements are nullable, so callers must handle a null result as well as
   * null entries inside it.
   */
  data class Data(
    val squadSearch: List<SquadSearch?>?
  ) : Query.Data

  data class SquadSearch(
    val __typename: String,
    val squadLight: SquadLight
  )
}
