// Stands in for androidx.navigation's NavHostController under the navcontroller name that NavHostContent gives it.
package navcontroller

typealias NavController = androidx.navigation.NavHostController
