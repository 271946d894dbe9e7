/*
 * Shows the onboarding country list and passes the chosen country to the activity-scoped
 * OnBoardingViewModel. onCreateView sets up the RecyclerView and asks this screen's
 * CountryViewModel to load countries for the device country and language. It also records the
 * locale and the COUNTRY step, then observes the country list and action events. A CountrySelected
 * action stores the country in the shared view model and navigates to the team screen. Back
 * finishes the whole activity instead of returning to a previous screen.
 */
package com.selmenix.onboarding.country

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.selmenix.onboarding.OnBoardingViewModel
import adapters.LeagueAdapter
import org.koin.androidx.viewmodel.ViewModelOwner as ActivityStoreProvider
import if_.b_2.a as resolveFragmentViewModel
import j9.safeNavigate as navigateSafely
import kotlin.LazyThreadSafetyMode
import utils.DimenUtils
import r9.Event
import r9.LocaleUtils
import r9.SpacingDecoration as SpacingItemDecoration
import selection.CountryViewModel
import selection.CountrySelectionFragDirections
import databinding.FragmentCountrySelectionBinding
import androidx.navigation.fragment.NavHostFragment as NavControllerFinder
import java.util.Locale

class CountrySelectionFrag : Fragment() {
	/**
	 * Owned by this fragment's own store, unlike the activity-owned view model below.
	 */
	private val countryViewModel: CountryViewModel by lazy(LazyThreadSafetyMode.NONE) {
		resolveFragmentViewModel(
			this,
			null,
			null,
			{ ActivityStoreProvider.from(this, this) },
			CountryViewModel::class,
			null
		)
	}

	// Shared with the hosting activity
	private val onboardingViewModel: OnBoardingViewModel by lazy(LazyThreadSafetyMode.NONE) {
		// requireActivity throws when the fragment is detached, so the first access must happen
		// while it is attached, as it is in onCreateView.
		resolveFragmentViewModel(
			this,
			null,
			null,
			{ ActivityStoreProvider.from(requireActivity(), requireActivity()) },
			OnBoardingViewModel::class,
			null
		)
	}


	private fun setupView(binding: FragmentCountrySelectionBinding) {
		// This whole block is skipped when there is no context; loadCountries takes the country
		// code first and the language code second.
		context?.run {
			binding.recyclerView.adapter = LeagueAdapter(countryViewModel)
			val languageCode = LocaleUtils.getLanguage(this)
			val countryCode = LocaleUtils.currentCountry(this)
			countryViewModel.loadCountries(countryCode, languageCode)
		}

		updateLocale()

		// submitCountries feeds this adapter instance, because it is the last one assigned.
		binding.recyclerView.adapter = LeagueAdapter(countryViewModel)
		// 15 dp is converted to pixels for the screen density, for example 45 px at density 3.0,
		// and passed as the second of the four offsets.
		val spacing = DimenUtils.dpToPx(15f, requireContext()).toInt()
		binding.recyclerView.addItemDecoration(SpacingItemDecoration(0, spacing, 0, 0))
		binding.recyclerView.layoutManager =
			LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
		onboardingViewModel.setCurrentStep(OnBoardingViewModel.OnboardingStep.COUNTRY)


		// The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
		requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				requireActivity().finish()
			}

		})
	}


	/**
	 * The safe cast turns this into a no-op if the adapter is not a LeagueAdapter.
	 */
	private fun submitCountries(
		binding: FragmentCountrySelectionBinding,
		countries: List<String?>
	) {
		(binding.recyclerView.adapter as? LeagueAdapter)?.submitList(countries)
	}

	/**
	 * The content must be a CountryViewModel.Action or null. A null value and any action other
	 * than CountrySelected are ignored.
	 */
	private fun handleEvent(fragment: CountrySelectionFrag, event: Event<*>) {
		(event.content() as CountryViewModel.Action?)?.let {
			when (it) {
				is CountryViewModel.Action.CountrySelected -> {
					// The country is stored in the shared view model before navigation starts.
					fragment.onboardingViewModel.selectCountry(it.country())
					NavControllerFinder.findNavController(fragment)
						.navigateSafely(CountrySelectionFragDirections.toSelectedCountryTeamFragment())
				}

				else -> Unit
			}
		}
	}

	/**
	 * On API 24 and above this reads the first configured locale, and below that it reads the
	 * deprecated single locale field.
	 */
	fun updateLocale() {
		val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			requireContext().resources.configuration.locales[0]
		} else {
			@Suppress("DEPRECATION")
			requireContext().resources.configuration.locale
		}
		onboardingViewModel.setLocale(locale)
	}

	private fun observeViewModel(binding: FragmentCountrySelectionBinding) {
		countryViewModel.countries()
			.observe(viewLifecycleOwner) { countries ->
				submitCountries(binding, countries)
			}
		val fragment = this
		// Both observers use viewLifecycleOwner, so they stop with the view and are added again
		// for each new view.
		countryViewModel.state.observe(viewLifecycleOwner) { event ->
			handleEvent(fragment, event)
		}

	}


	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val binding = FragmentCountrySelectionBinding.inflate(inflater, container, false)
		// setupView runs first, so the adapter exists when the first country list arrives; without
		// it, submitCountries would drop the list.
		setupView(binding)
		observeViewModel(binding)
		return binding.root
	}

}
