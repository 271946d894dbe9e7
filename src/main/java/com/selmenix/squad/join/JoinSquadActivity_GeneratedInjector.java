/*
 * Declares the method that Hilt_JoinSquadActivity calls, through a cast of its component, to
 * inject a JoinSquadActivity.
 */
package com.selmenix.squad.join;

public interface JoinSquadActivity_GeneratedInjector {
  void injectJoinSquadActivity(JoinSquadActivity joinSquadActivity);
}
