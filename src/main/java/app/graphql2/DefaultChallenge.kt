/*
 * Immutable value holder where startDate, name, originalName, id and backgroundColor are required,
 * while endDate, iconUrl and iconEmoji may be null.
 */
package app.graphql2

import h90.DateTime

data class DefaultChallenge(val startDate: DateTime,
                            val name: String,
                            val originalName: String,
                            val id: String,
                            val iconUrl: String?,
                            val iconEmoji: String?,
                            val endDate: DateTime?,
                            val backgroundColor: String)
