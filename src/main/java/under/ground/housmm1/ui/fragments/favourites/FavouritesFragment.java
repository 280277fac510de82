/*
 * Favourites screen: on view creation it puts an adapter on the shared list layout, gets its view
 * model, asks for the favourites, then observes the results and mark clicks for the view's
 * lifetime. A click drops the row from the shown list at once while the delete runs in a
 * coroutine.
 */
package under.ground.housmm1.ui.fragments.favourites;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import kotlin.coroutines.EmptyCoroutineContext;

import app.adapters.ModsAdapter;
import app.favourites.FavouritesObserver;
import app.favourites.FavouritesViewModel;
import app.favourites.RemoveFavouriteAction;
import under.ground.housmm1.R;

public final class FavouritesFragment extends Fragment
{
    private ModsAdapter adapter;
    private FavouritesViewModel viewModel;

    public FavouritesFragment()
    {
        super(R.layout.fragment_list);
    }

    public final ModsAdapter getAdapter()
    {
        return adapter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        adapter = new ModsAdapter();
        ((RecyclerView) view.findViewById(R.id.list)).setAdapter(adapter);
        viewModel = new ViewModelProvider(this).get(FavouritesViewModel.class);
        // Asked before the observers attach; LiveData still hands its latest value to an observer
        // when it starts.
        viewModel.getFavourites();
        setObservers();
    }

    /**
     * A click on a mark deletes that favourite and takes its row off the list at once.
     */
    public final void setObservers()
    {
        // The view's lifecycle, so observers stop with the view and a new view gets its own set.
        LifecycleOwner owner = getViewLifecycleOwner();
        viewModel.favourites.observe(owner, new FavouritesObserver<>(this));
        adapter.markClicks.observe(owner, mod -> {
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveFavouriteAction(mod, null));
            // Removes the first item equal by name, editing the adapter's own list in place.
            adapter.getItems().remove(mod);
            adapter.notifyDataSetChanged();
        });
    }
}
