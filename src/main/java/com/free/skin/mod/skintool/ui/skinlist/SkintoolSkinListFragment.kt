/*
 * Builds the skin list screen: a toolbar with up navigation, a progress bar, and a RecyclerView
 * fed by SkinListViewModel through CharacterAdapter. The characters LiveData is submitted to the
 * adapter, and the loading LiveData toggles the progress bar, both observed for the view's
 * lifecycle. Scrolling toward the end asks the view model for the next page. Tapping a row asks
 * InterstitialManager to show an ad, and the ad callback navigates to the character detail screen
 * with that character as its argument.
 */
package com.free.skin.mod.skintool.ui.skinlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.InterstitialManager
import app.ads.R
import app.ads.binding.ListWithToolbarBinding
import app.ads.util.paging.EndlessRecyclerOnScrollListener
import com.free.skin.mod.skintool.ui.characterdetail.SkintoolCharacterDetailFragmentArgs

class SkintoolSkinListFragment : Fragment() {
    /**
     * Assigned in onCreateView and cleared in onDestroyView. requireBinding throws outside that
     * window, so call it only while the view exists.
     */
    private var binding: ListWithToolbarBinding? = null
    private fun requireBinding() = binding!!
    /**
     * Scoped to this fragment, so the same view model, and the pages it has loaded, outlives view
     * recreation and configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this)[SkinListViewModel::class.java] }
    /**
     * Created once per fragment instance, so the same adapter is reattached to each new
     * RecyclerView.
     */
    private val adapter by lazy {
        CharacterAdapter { character ->
            InterstitialManager.getInstance(requireContext())
                .showAdWithCallback(requireActivity(), "full_main_item") {
                    // Navigation happens only inside the callback given to showAdWithCallback, not
                    // when the row is tapped.
                    val navController: NavController = NavHostFragment.findNavController(this)
                    navController.navigate(
                        R.id.action_skin_list_to_character_detail,
                        SkintoolCharacterDetailFragmentArgs.Builder(character).build().toBundle()
                    )
                }
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // container is asserted non-null, so this fragment must be placed inside a view container.
        binding = ListWithToolbarBinding.inflate(layoutInflater, container!!, false)
        return requireBinding().root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is the up arrow enabled in onViewCreated. It triggers back navigation, and the item
        // is still passed on to super.
        if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().toolbar.setTitle(R.string.skin_list_title)
        requireBinding().toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        val recyclerView = requireBinding().recyclerView
        val linearLayoutManager = LinearLayoutManager(requireContext())
        recyclerView.let {
            it.layoutManager = linearLayoutManager
            it.itemAnimator = DefaultItemAnimator()
            it.adapter = adapter
            // The same LinearLayoutManager is passed twice, once for the listener's own field and
            // once for the EndlessRecyclerOnScrollListener base class.
            it.addOnScrollListener(
                PagingScrollListener(
                    linearLayoutManager, linearLayoutManager, this@SkintoolSkinListFragment
                )
            )
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            requireBinding().progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.characters.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        (requireActivity() as AppCompatActivity).setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter before dropping binding releases the RecyclerView's reference to
        // the fragment-held adapter, which lives longer than the view.
        requireBinding().recyclerView.adapter = null
        binding = null
    }

    class PagingScrollListener(
        private val manager: LinearLayoutManager,
        layoutManager: LinearLayoutManager,
        private val fragment: SkintoolSkinListFragment
    ) :
        EndlessRecyclerOnScrollListener(layoutManager) {
        /**
         * Called when the list nears its end; each call runs loadNextPage, which increments the
         * page and starts a request.
         */
        override fun onScrolled(dx: Int, dy: Int) {
            fragment.viewModel.loadNextPage()
        }
    }
}
