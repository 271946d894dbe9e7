package com.selmenix.social;

import factories.ViewModelFactory;

import generated.GeneratedComponent;

/**
 * Its only contract is ViewModelBuilder, plus the GeneratedComponent marker.
 */
public abstract class SocialViewModelComponent implements ViewModelFactory.ViewModelBuilder, GeneratedComponent {
}
