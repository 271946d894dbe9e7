/*
 * Holds the required squadId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle, always under the key "squadId". Both readers reject a missing key, and a key
 * mapped to null, with IllegalArgumentException, so any instance they return has a non-null id.
 */
package com.selmenix.squad.settings.avatar

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class SquadBadgeSettingsFragmentArgs(
    val squadId: String,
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
        fun fromBundle(bundle: Bundle): SquadBadgeSettingsFragmentArgs {
            bundle.classLoader = SquadBadgeSettingsFragmentArgs::class.java.classLoader
            val __squadId : String?
            if (bundle.containsKey("squadId")) {
                __squadId = bundle.getString("squadId")
                if (__squadId == null) {
                    throw IllegalArgumentException("Argument \"squadId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"squadId\" is missing and does not have an android:defaultValue")
            }
            return SquadBadgeSettingsFragmentArgs(__squadId)
        }

        /**
         * Applies the same checks as fromBundle, so a handle built by toSavedStateHandle reads
         * back to an equal instance.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SquadBadgeSettingsFragmentArgs {
            val __squadId : String?
            if (savedStateHandle.contains("squadId")) {
                __squadId = savedStateHandle["squadId"]
                if (__squadId == null) {
                    throw
                            IllegalArgumentException("Argument \"squadId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw
                        IllegalArgumentException("Required argument \"squadId\" is missing and does not have an android:defaultValue")
            }
            return SquadBadgeSettingsFragmentArgs(__squadId)
        }
    }
}
