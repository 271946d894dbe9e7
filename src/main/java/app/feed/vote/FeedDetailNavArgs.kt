/*
 * Parcelable arguments for opening feed detail; every field has a default, so the no-argument form
 * is valid.
 */
package app.feed.vote

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedDetailNavArgs(
	val id: String = "",
	val topCommentId: String? = null,
	val openKeyboard: Boolean = false,
	val fullScreen: Boolean = false,
	val gameId: String? = null
) : Parcelable
