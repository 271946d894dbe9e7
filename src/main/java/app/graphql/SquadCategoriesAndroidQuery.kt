/*
 * Models a GraphQL query that fetches the squad categories for a key string. key is the only
 * variable; a() writes it, and adapter() wraps SquadCategoriesAdapter to read the reply into Data.
 * Each entry pairs its __typename with a shared SquadCategory fragment object. Queries with the
 * same key are equal and hash alike.
 */
package app.graphql

import app.graphql.adapters.SquadCategoriesAdapter
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import m9.h_2

class SquadCategoriesAndroidQuery(
  val key: String,
) : g0_2<SquadCategoriesAndroidQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun b(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // Writes the operation variables as JSON
  override fun a(writer: h_2, customScalarAdapters: q_2) {
    writer.W("key")
    d_2.a.a(writer, customScalarAdapters, key)
  }

  // Wraps the response data adapter for this operation
  override fun adapter(): a0_2<Data> = d_2.c(SquadCategoriesAdapter, false)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SquadCategoriesAndroidQuery) return false
    if (key != other.key) return false
    return true
  }

  override fun hashCode(): Int {
    return key.hashCode()
  }

  override fun toString(): String = "SquadCategoriesAndroidQuery(key=$key)"

  /**
   * Both the list and its entries are nullable, so callers must handle a missing list and null
   * slots. hashCode returns 0 when the list itself is null.
   */
  public data class Data(
    public val squadCategories: List<SquadCategory?>?,
  ) : b0_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (squadCategories != other.squadCategories) return false
      return true
    }

    override fun hashCode(): Int {
      return squadCategories?.hashCode() ?: 0
    }

    override fun toString(): String = "Data(squadCategories=$squadCategories)"
  }

  /**
   * Inside this class the simple name SquadCategory means this nested class, so the fragment type
   * has to be written fully qualified as app.graphql2.SquadCategory. typename carries the
   * __typename the document selects.
   */
  public data class SquadCategory(
    public val typename: String,
    public val squadCategory: app.graphql2.SquadCategory,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SquadCategory) return false
      if (typename != other.typename) return false
      if (squadCategory != other.squadCategory) return false
      return true
    }

    public override fun hashCode(): Int {
      var __result = typename.hashCode()
      __result = 31 * __result + squadCategory.hashCode()
      return __result
    }

    public override fun toString(): String =
        "SquadCategory(__typename=$typename, squadCategory=$squadCategory)"
  }

  public companion object {
    public const val OPERATION_ID: String =
        "26530e8c398f6a16ef9d39d11355436117e5ae15b0d7e64af0aeba8a96663bd1"

    /**
     * Three fragments chain here. SquadCategory spreads SquadLight for featureSquads, and
     * SquadLight spreads SquadAvatar, so removing any of these definitions leaves a spread
     * unresolved.
     */
    public val OPERATION_DOCUMENT: String =
        "query SquadCategoriesAndroid(${'$'}key: String!) { squadCategories(key: ${'$'}key) { __typename ...SquadCategory } }  fragment SquadAvatar on Squad { avatar { id url gradientStart gradientEnd } }  fragment SquadLight on Squad { __typename publicId name usersCount createdAt isPublic isOfficial isHide ...SquadAvatar }  fragment SquadCategory on SquadCategory { id league { id } name avatar parentKey createdAt featureSquads { __typename ...SquadLight } }"

    public val OPERATION_NAME: String = "SquadCategoriesAndroid"
  }
}
