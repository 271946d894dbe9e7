/*
 * Models the recap pages: a stats page for each sport, the presentation page and a closing page.
 * Stats arrive as preformatted strings, so this layer does no number formatting.
 */
package com.selmenix.feature.brirefen

import android.graphics.Bitmap
import app.sport.mapping.Sport as SportType

sealed class RecapItem {
    data class Sport(
        val type: SportType,
        val name: String,
        val biggestWinCoins: String,
        val gamesPlayerCount: String,
        val winRate: String
    ) : RecapItem()

    data class Presentation(
        val avatar: Bitmap,
        val name: String,
    ) : RecapItem()

    data class End(
        val name: String,
        val biggestWinCoins: String,
        val gamesPlayerCount: String,
        val winRate: String,
        val avatar: Bitmap,
        val avatarUrl: String
    ) : RecapItem() {
        /**
         * Returns a copy with only the bitmap replaced, keeping avatarUrl and all stats unchanged.
         */
        fun withAvatar(avatar: Bitmap): End {
            return End(name, biggestWinCoins, gamesPlayerCount, winRate, avatar, avatarUrl)
        }
    }
}
