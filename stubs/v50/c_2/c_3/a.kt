// Stands in for the instance field of compose-destinations' DestinationStyle.Default (v50.c_2.c_3.a).
@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER")

package v50.c_2.c_3

import com.ramcosta.composedestinations.spec.DestinationStyle

val a: DestinationStyle.Default = DestinationStyle.Default
