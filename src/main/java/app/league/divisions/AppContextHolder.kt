/*
 * Holds an Android Context in a single read-only property.
 */
package app.league.divisions

import android.content.Context

class AppContextHolder(val appContext: Context)
