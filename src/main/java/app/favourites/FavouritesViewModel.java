/*
 * Holds the favourite mods as LiveData and refills it on request from a coroutine that reads the
 * favourites table. The read-only favourites field and the writable mutableFavourites refer to the
 * same object.
 */
package app.favourites;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;

import under.ground.housmm1.models.ModsData;

public final class FavouritesViewModel extends ViewModel
{
    public final LiveData<ArrayList<ModsData.Rima>> favourites
;    public final MutableLiveData<ArrayList<ModsData.Rima>> mutableFavourites;

	public FavouritesViewModel(){
		super();
		this.mutableFavourites = new MutableLiveData<ArrayList<ModsData.Rima>>();
		this.favourites = this.mutableFavourites;
}

public final void getFavourites(){
	// The launch returns at once, and the list arrives later through mutableFavourites.
	BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFavouritesAction(this, null));
}
}
