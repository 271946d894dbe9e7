/*
 * Shows one asset category as a grid of square cells, four per row, inside a parent fragment. The
 * parent's view model supplies the full asset list. Each update is handed, with this fragment's
 * category argument, to the fragment's own view model, and the category list it publishes is
 * submitted to the adapter. Selected and Opened states from the own view model are forwarded to
 * the parent view model. All observers use viewLifecycleOwner, so they are registered again for
 * each new view.
 */
package com.selmenix.settings.assetsList

import aa.Asset
import avatar.AssetsParentViewModel
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bc.AssetsAdapter
import bc.AssetsViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import ib.FragmentAssetsListBinding
import if_.b_2

/**
 * A fragment representing a list of Items.
 */
class AssetsListFragment : Fragment() {

    /**
     * The owner lambda names the parent fragment rather than this one. requireParentFragment
     * throws if this fragment is not nested, so the first read, in observeViewModels, must happen
     * while the fragment is attached under a parent.
     */
    private val parentViewModel: AssetsParentViewModel by lazy {
        val parent = requireParentFragment()
        b_2.a(parent, null, null, { ViewModelOwner.from(parent, parent) }, AssetsParentViewModel::class, null)
    }
    private val assetsViewModel: AssetsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        b_2.a(this, null, null, { ViewModelOwner.from(this, this) }, AssetsViewModel::class, null)
    }
    private val viewCache = mutableMapOf<Int, View>()

    companion object {
        private const val CATEGORY_ID = "CATEGORY_ID"
        private const val IS_SCROLLABLE = "IS_SCROLLABLE"

        // Both arguments are always written, so a fragment built here always has IS_SCROLLABLE
        // set; scrollable defaults to true.
        fun newInstance(
            assetsCategory: String,
            scrollable: Boolean = true,
        ): AssetsListFragment = AssetsListFragment().apply {
            arguments = Bundle().apply {
                putString(CATEGORY_ID, assetsCategory)
                putBoolean(IS_SCROLLABLE, scrollable)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAssetsListBinding.inflate(layoutInflater, container, false)
        bindUi(binding)
        observeViewModels(binding)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    private fun bindUi(binding: FragmentAssetsListBinding) {
        binding.recyclerView.run {
            layoutManager = object : GridLayoutManager(this@AssetsListFragment.context, 4, RecyclerView.VERTICAL, false) {
                // Makes every cell square, a quarter of u0() on each side
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                    // For a RecyclerView 400 px wide, each cell gets 100 by 100 px. The params are
                    // overwritten on every check, and true is returned so RecyclerView keeps them
                    // rather than generating new ones.
                    val viewWidth = width / 4
                    lp?.width = viewWidth
                    lp?.height = viewWidth
                    return true
                }
            }
            adapter = AssetsAdapter(assetsViewModel)
        }
        // Nested scrolling stays on when arguments are null. When arguments are present but have
        // no IS_SCROLLABLE key, getBoolean yields false and nested scrolling is turned off.
        binding.recyclerView.isNestedScrollingEnabled = this.arguments?.getBoolean(IS_SCROLLABLE) != false
    }

    private fun observeViewModels(binding: FragmentAssetsListBinding) {
        parentViewModel.assets().observe(viewLifecycleOwner) { loadAssets(it) }
        assetsViewModel.categoryAssets().observe(viewLifecycleOwner)  { updateAdapter(binding, it) }
        assetsViewModel.state.observe(viewLifecycleOwner) { handleState(it) }
    }

    private fun loadAssets(assets: List<Asset>?) {
        // Without arguments nothing is forwarded, and a missing CATEGORY_ID reaches the view model
        // as null.
        this.arguments?.run {
            assetsViewModel.setCategoryAssets(getString(CATEGORY_ID), assets)
        }
    }

    private fun updateAdapter(binding: FragmentAssetsListBinding, assets: List<Asset>) {
        val assetsAdapter = (binding.recyclerView.adapter as? AssetsAdapter)
        assetsAdapter?.submitList(assets.map { it.copy() })
    }

    private fun handleState(state: AssetsViewModel.State) {
        when (state) {
            is AssetsViewModel.State.Selected -> parentViewModel.selectAsset(state.asset)
            is AssetsViewModel.State.Opened -> parentViewModel.openAsset(state.asset)
        }
    }
}
