/*
 * One header summary entry with a logo image, a title and a subtitle, all with defaults.
 */
package app.profile2

data class ProfileHeaderSummaryUi(
    val logo: ImageSource = ImageSource.Async(""),
    val title: String = "",
    val subtitle: String = "",
)
