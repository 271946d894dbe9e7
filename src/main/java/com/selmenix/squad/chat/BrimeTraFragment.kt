package com.selmenix.squad.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.selmenix.common.extensions.scrollToFirstItem
import com.selmenix.squad.R
import com.selmenix.squad.databinding.BrimeTraFragBinding
import com.selmenix.squad.detail.SquadDetailActivityViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.LogWriter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.DimenUtils
import ui.MarginItemDecoration
import viewext.signalEmptyInput
import viewext.styleBackground

class BrimeTraFragment : Fragment() {

    // The viewModel of the fragment
    private val viewModel: BrimeTraViewModel by viewModel()

    // The activity view model
    private val activityViewModel: SquadDetailActivityViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = BrimeTraFragBinding.inflate(layoutInflater, container, false)
        bindUi(binding)
        subscribeUi(binding)
        return binding.root
    }

    override fun onPause() {
        super.onPause()

        // Mark the newest message as read
        viewModel.markAsRead()
    }

    override fun onResume() {
        super.onResume()

        // Subscribe to new messages
        viewModel.subscribe()
    }

    override fun onStop() {
        super.onStop()

        // Mark the last message as read
        viewModel.markAsRead()
    }

    /**
     * Method that binds the UI elements.
     */
    private fun bindUi(binding: BrimeTraFragBinding) {

        // Kept across calls of the layout listener below; it starts false, so the first pass with
        // the keyboard shown counts as a change.
        var isKeyboardVisible = false

        binding.backgroundChat.styleBackground()

        // Set the chat adapter
        binding.rvChat.adapter = ChatAdapter()

        // Remove the item animations
        binding.rvChat.itemAnimator = null

        // Set the layout manager
        binding.rvChat.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            true
        )

        // 15 dp and 5 dp are turned into pixels for this context; toInt drops any fraction.
        val marginIn = DimenUtils.dpToPx(15f, requireContext()).toInt()
        val margin = DimenUtils.dpToPx(5f, requireContext()).toInt()

        // Add the margin item decoration to the recyclerView
        binding.rvChat.h(MarginItemDecoration(margin, margin, marginIn, marginIn))

        // When the keyboard visibility changes, tell the activity view model and
        // scroll to the first item when the keyboard opens.
        binding.rvChat.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            val isShowing =
                ViewCompat.getRootWindowInsets(v)?.isVisible(WindowInsetsCompat.Type.ime())
                    ?: return@addOnLayoutChangeListener
            // Layout passes happen often, so act only when keyboard visibility flips.
            if (isKeyboardVisible != isShowing) {
                LogWriter.tag("chat_debug").log("we enter in the addOnLayoutChangeListener")
                activityViewModel.updateViewHeight(!isShowing)
                // Reads the old value before it is updated below, so this scrolls only when the
                // keyboard opens.
                if (!isKeyboardVisible) {
                    binding.rvChat.scrollToFirstItem(false)
                }
                isKeyboardVisible = isShowing
            }
        }
    }

    /**
     * Method that subscribes to the observers.
     */
    private fun subscribeUi(binding: BrimeTraFragBinding) {

        // Observe the squad
        activityViewModel.squadModel.h(viewLifecycleOwner) { squad ->

            // Set the squad
            viewModel.setSquad(squad)

            // Set the squad id on the empty view; the callback shows a toast
            binding.emptyView.setSquadId(squad.id(), requireContext()) {
                Toast.makeText(context, getString(R.string.common_copy), Toast.LENGTH_SHORT).show()
            }

            // Set an on click listener to the send button to send the message
            binding.btnSend.setOnClickListener {
                // Only zero-length text is rejected; text made only of spaces is still sent.
                if (binding.etChat.text.isNotEmpty()) {
                    viewModel.sendMessage(binding.etChat.text.toString())
                } else {
                    binding.btnSend.signalEmptyInput()
                }
            }
        }

        // Observe the list of messages
        viewModel.messages.h(viewLifecycleOwner) { messages ->
            requireActivity().runOnUiThread {
                binding.emptyView.visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
                (binding.rvChat.adapter as? ChatAdapter)?.submitList(messages)
                // Runs in the view's lifecycle scope, so the delayed call is cancelled if the view
                // is destroyed within the 200 ms.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(200L)
                    binding.rvChat.u1(0)
                }
            }
        }

        // Observe the state
        viewModel.state.h(viewLifecycleOwner) { state ->
            requireActivity().runOnUiThread {
                // Every State subclass needs a branch here.
                when (state) {
                    State.clearEditText -> {
                        binding.etChat.setText("")
                    }
                    // Only the messages observer hides the empty view again, once a non-empty list
                    // arrives.
                    State.showEmptyView -> {
                        binding.emptyView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
