/*
 * Keeps the favourites adapter in step with each emitted list of mods: the list becomes the
 * adapter's items, and the hash code of every entry becomes the adapter's favs. Both come from the
 * same list, so items and favourite ids always match after each change.
 */
package app.favourites;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import app.adapters.ModsAdapter;
import under.ground.housmm1.models.ModsData;
import under.ground.housmm1.ui.fragments.favourites.FavouritesFragment;

public final class FavouritesObserver<T> implements Observer<T>
{
    public final FavouritesFragment fragment;

    public FavouritesObserver(FavouritesFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T it)
    {
        // The emitted value is cast without a check, so a value that is not a list fails here with
        // a ClassCastException.
        ArrayList list = (ArrayList) it;
        fragment.getAdapter().setItems(list);
        ModsAdapter adapter = fragment.getAdapter();
        // Favourites are tracked by the hash code of each mod.
        ArrayList<Integer> favs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            favs.add(Integer.valueOf(((ModsData.Rima) iterator.next()).hashCode()));
        }
        adapter.favs = favs;
    }
}
