/*
 * Carries one required argument, squadId, stored under the key "squadId" in a Bundle or
 * SavedStateHandle and read back from either, where both readers throw IllegalArgumentException if
 * the key is absent or holds null.
 */
package com.selmenix.squad.settings.members

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class SquadMembersSettingsFragmentArgs(
    val squadId: String
) {
    fun toBundle() = Bundle().apply {
        putString("squadId", this@SquadMembersSettingsFragmentArgs.squadId)
    }

    fun toSavedStateHandle() = SavedStateHandle().apply {
        set("squadId", this@SquadMembersSettingsFragmentArgs.squadId)
    }

    override fun toString() = "SquadMembersSettingsFragmentArgs(squadId=$squadId)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SquadMembersSettingsFragmentArgs {
            // Sets this class's class loader before any read, so the Bundle can unparcel values
            // whose classes this app defines.
            bundle.classLoader = SquadMembersSettingsFragmentArgs::class.java.classLoader
            // Checking containsKey first separates a missing key from one stored as null, so each
            // case gets its own error message.
            val squadId = if (bundle.containsKey("squadId")) {
                bundle.getString("squadId")
                    ?: throw IllegalArgumentException("Argument \"squadId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"squadId\" is missing and does not have an android:defaultValue")
            }
            return SquadMembersSettingsFragmentArgs(squadId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SquadMembersSettingsFragmentArgs {
            // The null check below smart-casts this to String before it reaches the constructor.
            val squadId: String?
            if (savedStateHandle.contains("squadId")) {
                squadId = savedStateHandle["squadId"]
                if (squadId == null) {
                    throw IllegalArgumentException("Argument \"squadId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"squadId\" is missing and does not have an android:defaultValue")
            }
            return SquadMembersSettingsFragmentArgs(squadId)
        }
    }
}
