package app.challenge.permission

/**
 * Exception thrown when attempting to fetch challenge invitations
 * without a valid public ID for the created challenge.
 */
class MissingPublicIdException :
    Exception("Can't fetch invitations sent because public id of created challenge is null")
