package app.experiment

/** The region selection A/B test that the onboarding view model is given; it reads no variant yet. */
class RegionSelectionAbTest
