package com.selmenix.squad.usecases

import app.competition.models.UserModel

/** A user with a club subscription is premium: no slow mode and no chat waits. */
internal val UserModel.isPremium: Boolean get() = clubSubscription != null
