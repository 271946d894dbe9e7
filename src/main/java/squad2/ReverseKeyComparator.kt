/*
 * Passes the arguments to compareValues swapped, which reverses the order and puts null leftAt
 * values after all set ones.
 */
package squad2

import app.squad.model.UserPublicSquad

/** Orders squads by [UserPublicSquad.leftAt], latest first. */
internal class ReverseKeyComparator<T> : Comparator<UserPublicSquad> {
  override fun compare(
    left: UserPublicSquad,
    right: UserPublicSquad,
  ): Int {
    return compareValues(right.leftAt, left.leftAt)
  }
}
