/*
 * Error reported when sharing finds no created challenge public id.
 */
package dranovio.share

class ChallengeIdMissingException: Exception("Sharing is impossible because challenge public id is null")
