/*
 * Shows a fixed list of skins in a single-column grid and, when one is tapped, shows an
 * interstitial ad before opening the detail screen. onCreateView inflates the layout, fills the
 * list once through initSkins, and hands it to SkinAdapter with the fragment itself as the click
 * listener. onViewCreated then installs the fragment's toolbar as the activity's action bar. A tap
 * reaches onSkinClick, which waits for the ad manager's callback before openDetail builds a
 * HomeFragmentDirections action and navigates with MainActivity's NavController.
 */
package com.zalsabex.skintool.free.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.InterstitialManager;

import com.free.skin.tools.mod.skins.ff.R;
import com.zalsabex.skintool.free.MainActivity;
import com.zalsabex.skintool.free.adapter.OnSkinClickListener;
import com.zalsabex.skintool.free.adapter.SkinAdapter;
import com.zalsabex.skintool.free.adapter.SkinItem;

import java.util.ArrayList;
import java.util.List;

public class SkinHomeFragment extends Fragment implements OnSkinClickListener {

    /**
     * The list belongs to the fragment instance, not to its view, so it survives view recreation.
     * It stays null until the first onCreateView.
     */
    private List<SkinItem> skins;

    private void initSkins() {
        // The null guard fills the list only once per fragment instance. When the view is rebuilt,
        // for example on returning from the detail screen, the same 44 entries are reused instead
        // of being appended again, and their insertion order is the display order.
        if (skins == null) {
            skins = new ArrayList<>();
            skins.add(new SkinItem("Air Jordan 1", "https://cdn.example/skins/jordan.jpg"));
            skins.add(new SkinItem("Angelic", "https://cdn.example/skins/angelic.jpg"));
            skins.add(new SkinItem("LOUD", "https://cdn.example/skins/loud.jpg"));
            skins.add(new SkinItem("Flamengo", "https://cdn.example/skins/flamengo.jpg"));
            skins.add(new SkinItem("Nike", "https://cdn.example/skins/nike.jpg"));
            skins.add(new SkinItem("Supreme", "https://cdn.example/skins/supreme.jpg"));
            skins.add(new SkinItem("Ben 10 Classic", "https://cdn.example/skins/ben_10.jpg"));
            skins.add(new SkinItem("Barcelona", "https://cdn.example/skins/barcelona.jpg"));
            skins.add(new SkinItem("PSG", "https://cdn.example/skins/psg.jpg"));
            skins.add(new SkinItem("Adidas Stade", "https://cdn.example/skins/adidas_stade.jpg"));
            skins.add(new SkinItem("Chevrolet", "https://cdn.example/skins/chevrolet.jpg"));
            skins.add(new SkinItem("Juventus", "https://cdn.example/skins/juventus.jpg"));
            skins.add(new SkinItem("Grêmio", "https://cdn.example/skins/gremio.jpg"));
            skins.add(new SkinItem("Palmeiras", "https://cdn.example/skins/palmeiras.jpg"));
            skins.add(new SkinItem("Vasco", "https://cdn.example/skins/vasco.jpg"));
            skins.add(new SkinItem("CAM", "https://cdn.example/skins/cam.jpg"));
            skins.add(new SkinItem("Gucci", "https://cdn.example/skins/gucci.jpg"));
            skins.add(new SkinItem("Tommy (TH)", "https://cdn.example/skins/tommy.jpg"));
            skins.add(new SkinItem("Lacoste", "https://cdn.example/skins/lacoste.jpg"));
            skins.add(new SkinItem("Thrasher", "https://cdn.example/skins/thrasher.jpg"));
            skins.add(new SkinItem("Spiderman", "https://cdn.example/skins/spiderman.jpg"));
            skins.add(new SkinItem("Superman", "https://cdn.example/skins/superman.jpg"));
            skins.add(new SkinItem("Batman", "https://cdn.example/skins/batman.jpg"));
            skins.add(new SkinItem("Robin", "https://cdn.example/skins/robin.jpg"));
            skins.add(new SkinItem("Joker", "https://cdn.example/skins/joker.jpg"));
            skins.add(new SkinItem("Green Lantern", "https://cdn.example/skins/green_lantern.jpg"));
            skins.add(new SkinItem("Marshmello", "https://cdn.example/skins/marshmello.jpg"));
            skins.add(new SkinItem("LBFF", "https://cdn.example/skins/los.jpg"));
            skins.add(new SkinItem("Angelic Red", "https://cdn.example/skins/angelic_red.jpg"));
            skins.add(new SkinItem("Corinthians", "https://cdn.example/skins/corinthians.jpg"));
            skins.add(new SkinItem("Old Man's", "https://cdn.example/skins/old_man.jpg"));
            skins.add(new SkinItem("Akatsuki", "https://cdn.example/skins/akatsuki.jpg"));
            skins.add(new SkinItem("Goku", "https://cdn.example/skins/goku.jpg"));
            skins.add(new SkinItem("TheDonato (YTB)", "https://cdn.example/skins/donato.jpg"));
            skins.add(new SkinItem("Lendário Jhey (YTB)", "https://cdn.example/skins/lj.jpg"));
            skins.add(new SkinItem("Lacoste 2", "https://cdn.example/skins/lacoste_2.jpg"));
            skins.add(new SkinItem("Lacoste Shorts", "https://cdn.example/skins/lacoste_short.jpg"));
            skins.add(new SkinItem("Nike 2", "https://cdn.example/skins/nike_2.jpg"));
            skins.add(new SkinItem("Nike Shorts", "https://cdn.example/skins/nike_short.jpg"));
            skins.add(new SkinItem("Fila", "https://cdn.example/skins/fila.jpg"));
            skins.add(new SkinItem("Angelic Infernal", "https://cdn.example/skins/angelic_infernal.jpg"));
            skins.add(new SkinItem("Elite Pass S1", "https://cdn.example/skins/elite_pass_s1.jpg"));
            skins.add(new SkinItem("Backpack S1", "https://cdn.example/skins/backpack_s1.jpg"));
            skins.add(new SkinItem("Backpack Wings", "https://cdn.example/skins/backpack_wings.jpg"));
        }
    }

    private void openDetail(String skinName, String skinUrl, String defaultSkinUrl) {
        // The host activity must be a MainActivity. Any other host makes this cast throw
        // ClassCastException, and a detached fragment makes requireActivity throw
        // IllegalStateException.
        MainActivity mainActivity = (MainActivity) requireActivity();
        // The action factory rejects nulls, so a null value coming from the adapter would throw
        // IllegalArgumentException here rather than reach the detail screen.
        HomeFragmentDirections.ActionToSkinDetailFragment action = HomeFragmentDirections
                .actionHomeToSkinDetail(skinName, skinUrl, defaultSkinUrl);
        mainActivity.getNavController().navigate(action);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Without this call the fragment would not receive onOptionsItemSelected, so the up arrow
        // enabled in onViewCreated would not reach this fragment's back handling.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);

        // This must run before setupRecycler, because the adapter is given the skins field as it
        // stands at that moment and would otherwise receive null.
        initSkins();

        // Setup RecyclerView
        setupRecycler(view);

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the up/home item is handled here. super.onOptionsItemSelected is still called afterwards and its
        // result is returned for every item, including home.
        if (menuItem.getItemId() == android.R.id.home) {
            requireActivity().onBackPressed();
        }

        return super.onOptionsItemSelected(menuItem);
    }

    // Setup RecyclerView
    public void setupRecycler(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.card_view_recycler_list);
        // A span count of 1 makes the grid lay out its items as one vertical column.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        // Passing this fragment as the listener routes every item tap back to onSkinClick.
        SkinAdapter adapter = new SkinAdapter(skins, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);

        // The toolbar is looked up through requireView(), the fragment's own view, then installed as
        // the support action bar before the up arrow is enabled.
        Toolbar toolbar = requireView().findViewById(R.id.toolbar);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // set title to toolbar
        toolbar.setTitle(getResources().getString(R.string.skin_home_title));
    }

    @Override
    public void onSkinClick(String skinName, String skinUrl, String defaultSkinUrl) {
        // Shows an interstitial ad, then opens the detail screen
        InterstitialManager.getInstance(requireContext()).showAdWithCallback(requireActivity(), "full_main_item", () -> {
            openDetail(skinName, skinUrl, defaultSkinUrl);
        });
    }
}
