/*
 * Carries the squad id the name settings screen needs, converting it to and from a Bundle or a
 * SavedStateHandle under the key "squadId". Both read paths throw IllegalArgumentException when
 * the key is missing or holds null, so a built instance always has a non-null id.
 */
package com.selmenix.squad.settings.name

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class SquadNameSettingsFragmentArgs(
  val squadId: String
) {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("squadId", this.squadId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("squadId", this.squadId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SquadNameSettingsFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.setClassLoader(SquadNameSettingsFragmentArgs::class.java.classLoader)
      val __squadId : String?
      if (bundle.containsKey("squadId")) {
        // A present key can still map to null, so this is checked apart from absence:
        // putString("squadId", null) passes containsKey but throws just below.
        __squadId = bundle.getString("squadId")
        if (__squadId == null) {
          throw IllegalArgumentException("Argument \"squadId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"squadId\" is missing and does not have an android:defaultValue")
      }
      return SquadNameSettingsFragmentArgs(__squadId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SquadNameSettingsFragmentArgs {
      val __squadId : String?
      if (savedStateHandle.contains("squadId")) {
        __squadId = savedStateHandle["squadId"]
        if (__squadId == null) {
          throw IllegalArgumentException("Argument \"squadId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"squadId\" is missing and does not have an android:defaultValue")
      }
      return SquadNameSettingsFragmentArgs(__squadId)
    }
  }
}
