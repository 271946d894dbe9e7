/*
 * A bottom sheet where the user names a new squad and gets a random badge. onCreateView sets the
 * initial disabled look in bindUi, then subscribeUi wires the listeners and observes the view
 * model state. Typing updates a character counter and turns the create button on or off. The view
 * model's state then dismisses the sheet, fades the button on error, or supplies the badge list.
 * Every badge pick sends the chosen id back to the view model.
 */
package com.selmenix.squad.create

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bottomsheet.BaseBottomSheet as BaseFragment
import coil.load
import com.selmenix.common.extensions.EditTextKeyboardLifecycleObserver
import com.selmenix.squad.R
import com.selmenix.squad.SquadViewModel
import com.selmenix.squad.create.CreateSquadViewModel.BadgeModel
import com.selmenix.squad.create.CreateSquadViewModel.State
import com.selmenix.squad.databinding.CreateSquadFragmentBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import j9.applyRoundedStyle
import views.fadeOut
import extensions.hide
import views.show
import java.lang.ref.WeakReference

class CreateSquadFragment: BaseFragment() {

    private val viewModel by viewModel<CreateSquadViewModel>()

    // Shared with the parent fragment so it can refresh after a squad is created
    private val sharedViewModel by lazy { requireParentFragment().getViewModel<SquadViewModel>() }

    private fun bindUi(binding: CreateSquadFragmentBinding){
        lifecycle.addObserver(EditTextKeyboardLifecycleObserver(WeakReference(binding.etSquadName)))
        binding.btnCreateSquad.hide()
        // The button starts disabled and dimmed to 0.3, the same look onTextChanged applies when
        // the field is empty.
        binding.btnCreateSquad.alpha = 0.3f
        binding.backgroundAvatarView.applyRoundedStyle(26f)
        binding.btnReload.hide()
        // The limit of 28 is written here and again in onTextChanged, so both must change
        // together.
        binding.tvNbCharacters.text = getString(R.string.create_squad_out_of_char, 0, 28)
        binding.btnCreateSquad.isEnabled = false

        binding.btnCreateSquad.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = CreateSquadFragmentBinding.inflate(layoutInflater, container, false)
        bindUi(binding)
        subscribeUi(binding)
        return binding.root
    }

    private fun subscribeUi(binding: CreateSquadFragmentBinding){
        binding.etSquadName.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // not needed
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The count comes from the field itself: typing "Wolves" shows 6 out of 28.
                binding.tvNbCharacters.text = getString(R.string.create_squad_out_of_char, binding.etSquadName.text.length, 28)
                // A name made only of spaces still counts as text and enables the button.
                val hasText = binding.etSquadName.text.isNotEmpty()
                binding.btnCreateSquad.isEnabled = hasText
                binding.btnCreateSquad.alpha = if (hasText) 1f else 0.3f
            }

            override fun afterTextChanged(s: Editable?) {
                // not needed
            }

        })
        binding.btnCreateSquad.setOnClickListener{
            // The name is sent exactly as typed, with no trimming.
            viewModel.createSquad(binding.etSquadName.text.toString())
        }
        // Tying the observer to viewLifecycleOwner drops it when the view is destroyed, so it
        // never touches a stale binding.
        viewModel.state.observe(viewLifecycleOwner){ state ->
            when(state){
                State.creationSuccess -> {
                    sharedViewModel.refresh()
                    // dialog is nullable, so this dismisses only when a dialog exists.
                    dialog?.dismiss()
                }
                State.onError -> {
                    binding.btnCreateSquad.fadeOut()
                }
                is State.setAvatarList -> {
                    // A badge is chosen at once, and tapping the badge or reload picks again from
                    // the same list held by this state.
                    setBadge(binding, state.badge)
                    binding.ivBadge.setOnClickListener {
                        setBadge(binding, state.badge)
                    }
                    binding.btnReload.setOnClickListener {
                        setBadge(binding, state.badge)
                    }
                }
            }
        }
    }

    fun setBadge(binding: CreateSquadFragmentBinding, avatars: List<BadgeModel>){
        // random() throws NoSuchElementException on an empty list.
        val randomAvatar = avatars.random()
        binding.ivBadge.load(randomAvatar.url){
            crossfade(true)
        }
        viewModel.updateBadgeUrl(randomAvatar.id)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
