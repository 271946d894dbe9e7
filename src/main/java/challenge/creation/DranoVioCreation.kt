/*
 * Bundles a competition id, name field state, DranoVioLogo and start and end h_2 values; the
 * TextFieldValue name carries selection as well as text.
 */
package challenge.creation

import h90.h_2
import telnovan.DranoVioLogo
import androidx.compose.ui.text.input.TextFieldValue

data class DranoVioCreation(
    val competitionId: String,
    val name: TextFieldValue,
    val logo: DranoVioLogo,
    val startDate: h_2,
    val endDate: h_2
)
