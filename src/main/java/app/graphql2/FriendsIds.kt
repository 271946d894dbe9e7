/*
 * Holds a list of friends, each reduced to its publicId string.
 */
package app.graphql2

public data class FriendsIds(
    public val friends: List<Friend>
) {
  public data class Friend(
      public val publicId: String
  )
}
