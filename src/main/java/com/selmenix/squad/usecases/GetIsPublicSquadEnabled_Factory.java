/*
 * Supplies GetIsPublicSquadEnabled without dependencies. The factory is one shared instance, and
 * each get makes a new use case.
 */
package com.selmenix.squad.usecases;

import dagger.internal.Provider;

public final class GetIsPublicSquadEnabled_Factory implements Provider<GetIsPublicSquadEnabled> {
  @Override
  public GetIsPublicSquadEnabled get() {
    return newInstance();
  }

  public static GetIsPublicSquadEnabled_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static GetIsPublicSquadEnabled newInstance() {
    return new GetIsPublicSquadEnabled();
  }

  /**
   * INSTANCE is created when getInstance first initialises this holder class.
   */
  public static final class InstanceHolder {
    private static final GetIsPublicSquadEnabled_Factory INSTANCE = new GetIsPublicSquadEnabled_Factory();

    public static GetIsPublicSquadEnabled_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
