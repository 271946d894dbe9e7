// Stand-in for the obfuscated name of material's RoundedCornerTreatment; hands on to com.google.android.material.shape.
package ld

import com.google.android.material.shape.RoundedCornerTreatment

typealias j_2 = RoundedCornerTreatment
