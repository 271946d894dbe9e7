/*
 * Pairs a start and an end h_2, and each one defaults to h_2.K() when it is omitted.
 */
package app.subscription.model

import h90.h_2

data class Period(val start: h_2 = h_2.K(), val end: h_2 = h_2.K())
