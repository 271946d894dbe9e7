/*
 * One-shot events the details screen emits: an error toast, or navigating back.
 */
package app.avatar.details

public sealed class DetailsUiEffect {
  public data class DisplayToast(public val message: String = "Error") : DetailsUiEffect()

  public data object GoBack : DetailsUiEffect()
}
