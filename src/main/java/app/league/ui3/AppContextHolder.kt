/*
 * Wraps a Context in a single read-only property so it can be passed around.
 */
package app.league.ui3

import android.content.Context

class AppContextHolder(val appContext: Context)
