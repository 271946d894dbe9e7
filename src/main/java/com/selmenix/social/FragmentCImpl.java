/*
 * Performs field injection for squad and BralaNo fragments using objects from AppComponent, and
 * passes view model factory lookups on to the activity component. FragmentCImplBuilder creates
 * each instance from the same singleton and activity components, and the instance keeps no
 * reference to a fragment. Only injectBralaNoFragment and injectSquadDetailFragment set anything.
 * The other inject methods and the lifecycle callbacks have empty bodies, so those fragments get
 * no members from this component.
 */
package com.selmenix.social;

import com.selmenix.social.bralano.BralaNoFragment;
import com.selmenix.squad.detail.SquadDetailFragment;
import com.selmenix.squad.detail.SquadDetailFragment_MembersInjector;
import com.selmenix.squad.settings.SquadSettingsFragment;
import com.selmenix.squad.settings.avatar.SquadBadgeSettingsFragment;
import com.selmenix.squad.settings.members.SquadMembersSettingsFragment;
import com.selmenix.squad.settings.name.SquadNameSettingsFragment;
import com.selmenix.squad.settings.notifications.SquadNotificationsSettingsFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentCImpl extends SocialFragmentComponent {
    public final AppComponent singletonCImpl;
    public final MainComponentImpl activityCImpl;
    public FragmentCImpl(AppComponent singletonCImpl, MainComponentImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityCImpl = activityCImpl;
    }

    /**
     * Assigns fields directly, so both fields must stay non-private on BralaNoFragment.
     */
    @Override
    public final void injectBralaNoFragment(BralaNoFragment fragment) {
        fragment.fullScreenScheduler = singletonCImpl.observerRegistry.get();
        fragment.getCoreMecanics = singletonCImpl.inviteRepository.get();
    }

    @Override
    public final void injectSquadBadgeSettingsFragment(SquadBadgeSettingsFragment fragment) {
    }

    @Override
    public final void injectSquadDetailFragment(SquadDetailFragment fragment) {
        // Uses the same inviteRepository source as BralaNoFragment's getCoreMecanics, but sets it
        // through SquadDetailFragment_MembersInjector.
        SquadDetailFragment_MembersInjector.injectGetCoreMecanics(fragment, singletonCImpl.inviteRepository.get());
    }

    @Override
    public final void injectSquadMembersSettingsFragment(SquadMembersSettingsFragment fragment) {
    }

    @Override
    public final void injectSquadNameSettingsFragment(SquadNameSettingsFragment fragment) {
    }

    @Override
    public final void injectSquadNotificationsSettingsFragment(SquadNotificationsSettingsFragment fragment) {
    }

    @Override
    public final void injectSquadSettingsFragment(SquadSettingsFragment fragment) {
    }

    /**
     * Delegates to the activity component, so fragments use the activity's view model factories.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * These callbacks do nothing because this component holds no fragment-scoped state to start or
     * release.
     */
    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onStart() {
    }
}
