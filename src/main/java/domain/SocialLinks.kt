package domain

import app.competition.models.UserModel
import app.locale.Country
import app.locale.getPlayRegion

/** The community links (and league icon) of the user's play region. */
val UserModel.socialLinks: Country get() = getPlayRegion()
