/*
 * Base activity for JoinSquadActivity that injects its fields and manages its component and
 * saved-state holder. Both constructors register a context-available listener that calls inject.
 * inject casts the component to JoinSquadActivity_GeneratedInjector and fills the subclass's
 * fields once. onCreate sets up the SavedStateHandleHolder only when the Application is itself a
 * GeneratedComponentManager, and onDestroy clears it.
 */
package com.selmenix.squad.join;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_JoinSquadActivity extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * volatile so the double-checked locking in componentManagerLazy publishes a fully built manager
   * to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards inject so injection runs at most once per activity instance.
   */
  private boolean injected = false;

  public Hilt_JoinSquadActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_JoinSquadActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Injection waits for the context-available callback instead of running in the constructor,
   * where the activity has no usable context yet.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerLazy().generatedComponent();
  }

  /**
   * Checks once without the lock for speed, then again inside it, so two threads racing here still
   * create only one ActivityComponentManager.
   */
  public final ActivityComponentManager componentManagerLazy() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public GeneratedComponentManager componentManager() {
    return componentManagerLazy();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass's default factory, so view models requested without an explicit factory
    // go through the activity's component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManagerLazy().getSavedStateHandleHolder();
      // Extras are assigned only while the holder is invalid, so a holder that already carries
      // extras keeps them.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder is null when onCreate skipped the setup above. Clearing it here releases the
    // extras that onCreate assigned.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /**
   * The flag is set before the injector runs, so a repeat call, even one made while injection is
   * in progress, does nothing.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((JoinSquadActivity_GeneratedInjector) generatedComponent()).injectJoinSquadActivity((JoinSquadActivity) this);
    }
  }
}
