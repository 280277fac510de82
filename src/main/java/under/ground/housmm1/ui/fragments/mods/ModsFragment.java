/*
 * Mods screen: lists every mod and ticks those whose hash code the view model reports as
 * favourite. Clicks edit the adapter's favs in place so the mark flips at once, and the matching
 * insert or delete runs in a coroutine.
 */
package under.ground.housmm1.ui.fragments.mods;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;

import app.adapters.ModsAdapter;
import app.mods.AddModFavouriteAction;
import app.mods.ModsViewModel;
import app.mods.RemoveModFavouriteAction;
import under.ground.housmm1.R;

public final class ModsFragment extends Fragment
{
    private ModsAdapter adapter;
    private ModsViewModel viewModel;

    public ModsFragment()
    {
        super(R.layout.fragment_list);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        adapter = new ModsAdapter();
        ((RecyclerView) view.findViewById(R.id.list)).setAdapter(adapter);
        viewModel = new ViewModelProvider(this).get(ModsViewModel.class);
        viewModel.setFavs();
        setObservers();
    }

    /**
     * A click on a mark flips it at once and launches the matching store or delete.
     */
    public final void setObservers()
    {
        LifecycleOwner owner = getViewLifecycleOwner();
        viewModel.mods.observe(owner, adapter::setItems);
        viewModel.favIds.observe(owner, favIds -> {
            // The adapter keeps this very list, so later clicks edit what the view model handed
            // over.
            adapter.favs = favIds;
            adapter.notifyDataSetChanged();
        });
        adapter.markClicks.observe(owner, mod -> {
            ArrayList<Integer> favs = adapter.favs;
            // Boxed so that favs.remove picks remove(Object); with an int it would remove by
            // position, e.g. hash 2 would drop the third entry.
            Integer hash = mod.hashCode();
            // remove returns true only when the hash was there, so a marked mod is unmarked and
            // deleted, and an unmarked one is marked and stored.
            if (favs.remove(hash)) {
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveModFavouriteAction(mod, null));
            } else {
                favs.add(hash);
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddModFavouriteAction(mod, null));
            }
            adapter.notifyDataSetChanged();
        });
    }
}
