/*
 * Wraps the one required navigation argument, squadId, and moves it into and out of a Bundle or a
 * SavedStateHandle under the key "squadId". Both readers reject a missing key and a null value, so
 * every instance they return holds a non-null id.
 */
package com.selmenix.squad.settings.notifications

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class SquadNotificationsSettingsFragmentArgs(
  val squadId: String,
) {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("squadId", this.squadId)
    return result
  }

  /**
   * Uses the same key as fromSavedStateHandle, so a handle built here reads back to an equal
   * instance.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("squadId", this.squadId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SquadNotificationsSettingsFragmentArgs {
      bundle.setClassLoader(SquadNotificationsSettingsFragmentArgs::class.java.getClassLoader())
      val __squadId : String?
      if (bundle.containsKey("squadId")) {
        __squadId = bundle.getString("squadId")
        if (__squadId == null) {
          throw IllegalArgumentException("Argument \"squadId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"squadId\" is missing and does not have an android:defaultValue")
      }
      return SquadNotificationsSettingsFragmentArgs(__squadId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SquadNotificationsSettingsFragmentArgs {
      val __squadId : String?
      if (savedStateHandle.contains("squadId")) {
        __squadId = savedStateHandle["squadId"]
        if (__squadId == null) {
          throw IllegalArgumentException("Argument \"squadId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"squadId\" is missing and does not have an android:defaultValue")
      }
      return SquadNotificationsSettingsFragmentArgs(__squadId)
    }
  }
}
