/*
 * Sealed Parcelable base for Boost, Blocker and Cards, so screen types can travel in navigation
 * arguments.
 */
package ixtatro

import android.os.Parcelable

sealed class ScreenType : Parcelable
