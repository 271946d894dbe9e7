/*
 * A no-op onValueChange for the prefilled friends preview field, which ignores any text passed to
 * it.
 */
package app.search

private object `-PrefilledSearchTextChange` : (String) -> Unit {
  // Ignore la saisie
  override operator fun invoke(it: String) {
  }
}

val PrefilledSearchTextChange: (String) -> Unit = `-PrefilledSearchTextChange`
