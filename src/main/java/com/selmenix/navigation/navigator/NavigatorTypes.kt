package com.selmenix.navigation.navigator

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/** Where a public profile is opened from, and why the phone verification opens, under the names the home tabs' callbacks use. */
typealias PublicProfileOrigin = app.tracking.ProfileOrigin
typealias OTPRegistrationType = app.tracking.OtpSource

/** Hands the social tab's destinations the app-level navigator. */
fun interface NavigatorProvider {
    operator fun invoke(): DestinationsNavigator
}
