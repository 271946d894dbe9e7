package com.selmenix.challenges.details;

/**
 * ChallengeDetailsActivity's InjectingActivity base casts the activity's component to this type, so the component must implement it.
 */
public interface ChallengeDetailsActivity_GeneratedInjector {
  void injectChallengeDetailsActivity(ChallengeDetailsActivity activity);
}
