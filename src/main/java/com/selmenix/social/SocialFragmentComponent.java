package com.selmenix.social;

import com.selmenix.squad.detail.SquadDetailFragment_GeneratedInjector;
import com.selmenix.squad.settings.SquadSettingsFragment_GeneratedInjector;
import com.selmenix.squad.settings.avatar.SquadBadgeSettingsFragment_GeneratedInjector;
import com.selmenix.squad.settings.members.SquadMembersSettingsFragment_GeneratedInjector;
import com.selmenix.squad.settings.name.SquadNameSettingsFragment_GeneratedInjector;
import com.selmenix.squad.settings.notifications.SquadNotificationsSettingsFragment_GeneratedInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import generated.GeneratedComponent;

import otp.OtpComponentFactory;
import otp.OtpSettingsFactory;

import profile.ProfileFragmentFactory;

import usercard.UserCardFactory;

/**
 * FragmentCImpl extends this type. Each listed _GeneratedInjector adds one inject method for its
 * fragment type, and FragmentCImpl must implement all of them, even when the body is empty.
 * FragmentEntryPoint supplies getHiltInternalFactoryFactory.
 */
public abstract class SocialFragmentComponent implements UserCardFactory, OtpSettingsFactory, OtpComponentFactory, ProfileFragmentFactory, SquadDetailFragment_GeneratedInjector, SquadSettingsFragment_GeneratedInjector, SquadBadgeSettingsFragment_GeneratedInjector, SquadMembersSettingsFragment_GeneratedInjector, SquadNameSettingsFragment_GeneratedInjector, SquadNotificationsSettingsFragment_GeneratedInjector, DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent, GeneratedComponent {
}
