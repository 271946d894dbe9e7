/*
 * Declares an empty class with no properties or behavior.
 */
package app.leaderboard5

class RewardPlaceholder
