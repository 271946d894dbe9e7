package navtypes

import app.feed.VoteSource
import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType

/** Nav type of the votes screen's source argument: the enum entry by its name. */
val VoteSourceNavType = DestinationsEnumNavType(VoteSource::class.java)
