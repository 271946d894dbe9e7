// Stands in for the nested types of compose-destinations' DestinationStyle (v50.c_2, a typealias, which can't carry
// nested names): b_2 = DestinationStyle.Animated, c_3 = DestinationStyle.Default. A package under the typealias's
// name, so that the callers' v50.c_2.b_2 and v50.c_2.c_3 resolve.
@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER")

package v50.c_2

import com.ramcosta.composedestinations.spec.DestinationStyle

typealias b_2 = DestinationStyle.Animated
typealias c_3 = DestinationStyle.Default
