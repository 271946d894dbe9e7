/*
 * Interface the activity component implements to fill SquadDetailActivity's fields.
 */
package com.selmenix.squad.detail;

public interface SquadDetailActivity_GeneratedInjector {
  void injectSquadDetailActivity(SquadDetailActivity squadDetailActivity);
}
