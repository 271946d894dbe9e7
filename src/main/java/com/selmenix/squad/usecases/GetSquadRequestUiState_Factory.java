/*
 * Supplies GetSquadRequestUiState, which needs no dependencies. A single shared factory instance
 * builds a new use case on every get.
 */
package com.selmenix.squad.usecases;

import dagger.internal.Provider;

public final class GetSquadRequestUiState_Factory implements Provider<GetSquadRequestUiState> {
  @Override
  public GetSquadRequestUiState get() {
    return newInstance();
  }

  public static GetSquadRequestUiState_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static GetSquadRequestUiState newInstance() {
    return new GetSquadRequestUiState();
  }

  /**
   * INSTANCE is created when getInstance first initialises this holder, which is thread-safe by
   * JVM rules.
   */
  public static final class InstanceHolder {
    private static final GetSquadRequestUiState_Factory INSTANCE = new GetSquadRequestUiState_Factory();

    public static GetSquadRequestUiState_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
