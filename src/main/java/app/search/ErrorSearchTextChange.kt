/*
 * A no-op text-change callback for the error-state friends preview, which discards every value it
 * receives.
 */
package app.search

private object `-ErrorSearchTextChange` : (String) -> Unit {
  // Ignore la saisie
  override operator fun invoke(it: String) {
  }
}

val ErrorSearchTextChange: (String) -> Unit = `-ErrorSearchTextChange`
