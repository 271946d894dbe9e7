/*
 * Carries the squadId argument for the squad settings screen in either of two containers, a Bundle
 * or a SavedStateHandle, both keyed by the string "squadId". toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle. The key must match on the writing and
 * reading sides, or the read throws. As a data class, two instances with the same id compare
 * equal.
 */
package com.selmenix.squad.settings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class SquadSettingsFragmentArgs(
    val squadId: String
) {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("squadId", this.squadId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["squadId"] = this.squadId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SquadSettingsFragmentArgs {
            bundle.setClassLoader(SquadSettingsFragmentArgs::class.java.classLoader)
            val squadId: String?
            if (bundle.containsKey("squadId")) {
                squadId = bundle.getString("squadId")
                if (squadId == null) {
                    throw IllegalArgumentException(
                        "Argument \"squadId\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"squadId\" is missing and does not have an android:defaultValue"
                )
            }
            return SquadSettingsFragmentArgs(squadId = squadId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SquadSettingsFragmentArgs {
            val squadId: String?
            if (savedStateHandle.contains("squadId")) {
                squadId = savedStateHandle["squadId"]
                if (squadId == null) {
                    throw IllegalArgumentException(
                        "Argument \"squadId\" is marked as non-null but was passed a null value"
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"squadId\" is missing and does not have " +
                            "an android:defaultValue"
                )
            }
            return SquadSettingsFragmentArgs(squadId = squadId)
        }
    }
}
