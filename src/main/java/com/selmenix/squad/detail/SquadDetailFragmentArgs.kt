/*
 * Carries one required squad id as a fragment argument, writing it into a Bundle and reading it
 * back from a Bundle or a SavedStateHandle. Both readers throw IllegalArgumentException when the
 * "squadId" key is absent or maps to null, so every instance they return holds a non-null id.
 */
package com.selmenix.squad.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class SquadDetailFragmentArgs(
        val squadId: String
) {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key must match the "squadId" key that both readers look up.
        result.putString("squadId", this.squadId)
        return result
    }

    @SuppressWarnings("unchecked")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SquadDetailFragmentArgs {
            // Sets the class loader before reading, so parceled values are unmarshalled with this
            // app's classes.
            bundle.classLoader = SquadDetailFragmentArgs::class.java.classLoader
            val __squadId : String?
            if (bundle.containsKey("squadId")) {
                __squadId = bundle.getString("squadId")
                // containsKey is true even for a key mapped to null, so a null value needs this
                // separate check.
                if (__squadId == null) {
                    throw IllegalArgumentException("Argument \"squadId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"squadId\" is missing and does not have an android:defaultValue")
            }
            return SquadDetailFragmentArgs(__squadId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SquadDetailFragmentArgs {
            val __squadId : String?
            if (savedStateHandle.contains("squadId")) {
                __squadId = savedStateHandle.get<String?>("squadId")
                if (__squadId == null) {
                    throw IllegalArgumentException("Argument \"squadId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"squadId\" is missing and does not have an android:defaultValue")
            }
            return SquadDetailFragmentArgs(__squadId)
        }
    }
}
