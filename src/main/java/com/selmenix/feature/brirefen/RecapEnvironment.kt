/*
 * Bundles the Android context and the user sync dependency for the recap feature.
 */
package com.selmenix.feature.brirefen

import android.content.Context
import account.sync.UserSync

class RecapEnvironment(
    val context: Context,
    val userManager: UserSync
)
