/*
 * Defines a query that searches users by keyword and returns, for each match, a publicId, a name
 * and an optional avatar2d, decoded by UserSearchAdapter.
 */
package app.graphql

import app.graphql.adapters.UserSearchAdapter
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Query
import i9.StringAdapter
import m9.JsonWriter
import i9.obj

data class UserSearchAndroidQuery(
    val keyword: String,
) : Query<UserSearchAndroidQuery.Data> {
  override fun rootField() = rootFieldOf("Query")
  override fun adapter(): Adapter<Data> = UserSearchAdapter.obj()

  override fun document(): String =
      """query UserSearchAndroid(${'$'}keyword: String!) { userSearch(keyword: ${'$'}keyword) { publicId name avatar2d } }"""

  override fun id(): String = "4d8eb7189d7c03e5eb1a5330ff5cd0f03133afd428ff04e548ece9c985d1c37e"

  override fun name(): String = "UserSearchAndroid"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("keyword")
    // The keyword is sent exactly as given, with no trimming or length check here.
    StringAdapter.toJson(writer, customScalarAdapters, keyword)
  }

  data class Data(
    val userSearch: List<UserSearch>,
  ) : Query.Data

  /**
   * avatar2d is the only nullable field, so a match may come back without an avatar.
   */
  data class UserSearch(
    val publicId: String,
    val name: String,
    val avatar2d: String?,
  )
}
