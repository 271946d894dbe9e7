package ba

import sponsors.Sponsors.SponsorModel

/** A sponsor offer shown on the profile's sponsor card. */
sealed class Sponsor(val model: SponsorModel) {
    /** Taken at once when tapped. */
    class Direct(model: SponsorModel) : Sponsor(model)

    /** Progress toward a reward: the card slides away before the tap is handled. */
    class Progress(model: SponsorModel) : Sponsor(model)
}
