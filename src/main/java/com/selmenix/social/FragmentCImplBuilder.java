/*
 * Builds a FragmentCImpl from the singleton and activity components captured at construction;
 * since fragment() stores nothing, each build() returns a new component wired to the same two
 * parents.
 */
package com.selmenix.social;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class FragmentCImplBuilder implements FragmentComponentBuilder {
    public final AppComponent singletonCImpl;
    public final MainComponentImpl activityCImpl;
    public FragmentCImplBuilder(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, MainComponentImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityCImpl = activityCImpl;
    }

    /**
     * The fragment component reads nothing from the fragment itself.
     */
    @Override
    public FragmentCImplBuilder fragment(Fragment fragment) {
        return this;
    }

    @Override
    public FragmentCImpl build() {
        return new FragmentCImpl(singletonCImpl, activityCImpl);
    }
}
