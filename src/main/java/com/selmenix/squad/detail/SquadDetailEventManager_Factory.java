/*
 * Dagger provider for SquadDetailEventManager, which takes no dependencies; create returns one
 * shared factory held in InstanceHolder, while each get builds a new manager.
 */
package com.selmenix.squad.detail;

import dagger.internal.Provider;

public final class SquadDetailEventManager_Factory implements Provider<SquadDetailEventManager> {
  @Override
  public SquadDetailEventManager get() {
    return newInstance();
  }

  public static SquadDetailEventManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SquadDetailEventManager newInstance() {
    return new SquadDetailEventManager();
  }

  public static final class InstanceHolder {
    private static final SquadDetailEventManager_Factory INSTANCE = new SquadDetailEventManager_Factory();

    private InstanceHolder() {
    }
  }
}
