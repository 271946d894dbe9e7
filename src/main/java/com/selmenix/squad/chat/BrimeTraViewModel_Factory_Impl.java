package com.selmenix.squad.chat;

import i70.c_2;

import o70.a_2;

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
  public static a_2<BrimeTraViewModel.Factory> create(
      BrimeTraViewModel_Factory delegateFactory) {
    return new c_2<>(new BrimeTraViewModel_Factory_Impl(delegateFactory));
  }
}
