/*
 * Base activity that hooks Hilt field injection into the activity lifecycle. The constructors
 * register a listener so that inject() runs once a context is available, reaching the activity
 * component through a lazily created ActivityComponentManager. In onCreate it takes the
 * SavedStateHandleHolder from that manager when the application is a GeneratedComponentManager,
 * and onDestroy clears it. ViewModels get a factory wrapped by DefaultViewModelFactories.
 */
package com.selmenix.squad.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SquadDetailActivity extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * volatile so the double-checked lock in componentManagerInstance hands other threads a fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps fields from being injected twice if the context-available callback fires again.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_SquadDetailActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits for the context callback because the component is reached through the
    // activity's application, which is not set while the constructor runs.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Without a Hilt application the holder stays null, which is why onDestroy checks for null
    // before clearing.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManagerInstance().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public GeneratedComponentManager componentManager() {
    return componentManagerInstance();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInstance().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so an injection that throws partway is not
      // retried.
      injected = true;
      ((SquadDetailActivity_GeneratedInjector) generatedComponent()).injectSquadDetailActivity((SquadDetailActivity) this);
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
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public final ActivityComponentManager componentManagerInstance() {
    // First check skips the lock once the manager exists; the second check inside the lock lets
    // only one racing thread build it.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Both constructors must call _initHiltInternal, or the fields would never be injected.
   */
  public Hilt_SquadDetailActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }
}
