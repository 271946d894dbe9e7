package navtype

import app.tracking.ProfileOrigin
import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType

/** The navigation argument type of a profile's opening origin, put into routes and bundles by its name. */
val ProfileOriginType = DestinationsEnumNavType(ProfileOrigin::class.java)
