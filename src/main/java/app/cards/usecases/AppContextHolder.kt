/*
 * Keeps an Android Context private and exposes no members to read it.
 */
package app.cards.usecases

import android.content.Context

class AppContextHolder(private val context: Context)
