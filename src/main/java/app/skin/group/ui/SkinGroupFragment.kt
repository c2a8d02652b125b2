/*
 * Shows the skin items of one skin type in a list and, when one is tapped, shows an interstitial
 * ad and then opens a detail screen. The type comes from the arguments bundle set by newInstance.
 * Data arrives from outside through onModDataReceived, which chooses the file name and the list to
 * show, hides the progress bar and feeds the adapter. The tapped item and the latest chosen file
 * name are passed as navigation arguments. onModDataReceived reads the view binding, so it must
 * only be called between onCreateView and onDestroyView, or the binding getter throws.
 */
package app.skin.group.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.InterstitialManager
import app.ads.binding.ListLoadingBinding
import com.free.skin.mod.ff.data.model.ModDataResponse
import com.free.skin.mod.ff.ui.skingroups.ModDataListener
import com.free.skin.mod.ff.ui.skingroups.SkinGroupFragmentDirections

class SkinGroupFragment : Fragment(), ModDataListener {

    private var _binding: ListLoadingBinding? = null
    /**
     * Non-null access to _binding; throws if read before onCreateView or after onDestroyView.
     */
    private val viewBinding: ListLoadingBinding get() = _binding!!
    /**
     * Created on first use and kept for the fragment's lifetime, so the same adapter instance is
     * reattached when the view is recreated.
     */
    private val adapterLazy: SkinItemAdapter by lazy {
        // Navigation runs only inside the ad callback, and skinFileName is read at click time, so
        // it reflects the most recent onModDataReceived call.
        SkinItemAdapter { character ->
            InterstitialManager.getInstance(requireContext())
                .showAdWithCallback(requireActivity(), "full_main_item") {
                    NavHostFragment.findNavController(this@SkinGroupFragment).navigate(
                        SkinGroupFragmentDirections.actionSkinGroupFragmentToCharacterDetailFragment(
                            character,
                            skinFileName
                        )
                    )
                }
        }
    }
    /**
     * Read on every access; missing arguments or a missing key give "WEAPON".
     */
    private val skinType get() = arguments?.getString(KEY_SKIN_TYPE) ?: "WEAPON"
    private var skinFileName = ""

    companion object {
        const val KEY_SKIN_TYPE = "SKIN_TYPE"
        fun newInstance(skinType: String): SkinGroupFragment {
            return SkinGroupFragment().apply {
                arguments = bundleOf(KEY_SKIN_TYPE to skinType)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The container is asserted non-null, so inflating this fragment without a parent view
        // throws.
        _binding = ListLoadingBinding.inflate(inflater, container!!, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached here to stop it from keeping a
        // reference to the destroyed RecyclerView.
        viewBinding.recyclerView.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()
            adapter = adapterLazy
        }
    }

    override fun onModDataReceived(data: ModDataResponse) {
        // Example: type "CHARACTER" with file_name_skin "a" and fileExSkin "zip" gives "a.zip";
        // every other type, including the default "WEAPON", uses the weapon name and extension.
        skinFileName = if (skinType == "CHARACTER") {
            "${data.file_name_skin}.${data.fileExSkin}"
        } else {
            "${data.file_name_weapon}.${data.fileExWeapon}"
        }
        viewBinding.progressBar.isVisible = false
        // Only "WEAPON" selects the weapon list; any other value shows the character list, so a
        // type that is neither gets the weapon file name but the character list.
        adapterLazy.submitList(
            if (skinType == "WEAPON") data.weapons else data.character
        )
    }
}
