package com.selmenix.squad.chat;

import dagger.internal.InstanceFactory;

import dagger.internal.Provider;

/**
 * create(String) forwards to get(String) on the wrapped factory, so each call yields a new
 * BrimeTraViewModel for that squadId.
 */
public final class BrimeTraViewModel_Factory_Impl implements BrimeTraViewModel.Factory {
  private final BrimeTraViewModel_Factory delegateFactory;

  public BrimeTraViewModel_Factory_Impl(BrimeTraViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BrimeTraViewModel create(String squadId) {
    return delegateFactory.get(squadId);
  }

  // Wraps the assisted factory in a provider that always hands out this same instance
  public static Provider<BrimeTraViewModel.Factory> create(
      BrimeTraViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new BrimeTraViewModel_Factory_Impl(delegateFactory));
  }
}
