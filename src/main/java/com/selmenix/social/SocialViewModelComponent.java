package com.selmenix.social;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import generated.GeneratedComponent;

/**
 * Its only contract is the view model maps of ViewModelFactoriesEntryPoint, plus the markers.
 */
public abstract class SocialViewModelComponent implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent, GeneratedComponent {
}
