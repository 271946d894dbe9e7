// Stands in for compose-destinations' DestinationsNavigator under the core name that NavHostContent gives the host's
// full-screen navigator (NavigateFullScreenById navigates with it).
package core

typealias AnalyticsTracker = com.ramcosta.composedestinations.navigation.DestinationsNavigator
