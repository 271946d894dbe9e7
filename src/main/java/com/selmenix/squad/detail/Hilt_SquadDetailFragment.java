/*
 * Base fragment that hooks Hilt injection into attachment. Each onAttach overload builds a
 * component context wrapper around the host context once, then injects fields once through a
 * lazily created FragmentComponentManager. getContext and onGetLayoutInflater hand out wrappers,
 * so code and views inside the fragment resolve through the fragment component. ViewModels use a
 * factory wrapped by DefaultViewModelFactories.
 */
package com.selmenix.squad.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SquadDetailFragment extends Fragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * Read once when the wrapper is built; it decides whether getContext returns null after the
   * fragment detaches.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // The wrapper is built only on first attach, so a retained fragment re-attached to a different
    // activity would keep a wrapper over the old one; this check fails in that case.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Later attaches reuse the first wrapper rather than rebuilding it.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Clone the inflater so views inflated by this fragment get the component context
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // Example: after detach super.getContext() is null; with disableGetContextFix false this
    // returns null, but with it true a fragment that was attached before gets its earlier wrapper
    // back.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public GeneratedComponentManager componentManager() {
    return componentManagerInstance();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInstance().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Both onAttach overloads call inject, and one attach can run both, so this flag limits
    // injection to a single run.
    if (!injected) {
      injected = true;
      ((SquadDetailFragment_GeneratedInjector) generatedComponent()).injectSquadDetailFragment((SquadDetailFragment) this);
    }
  }

  public final FragmentComponentManager componentManagerInstance() {
    // Double-checked locking, as in the activity: only one racing thread builds the manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public Hilt_SquadDetailFragment() {
  }

  /**
   * Unlike the activity, neither constructor registers anything; injection waits for onAttach.
   */
  public Hilt_SquadDetailFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
