/*
 * Exposes two streams to the mods screen: the full mod list and the hash codes of the favourite
 * mods. Each stream is a read-only LiveData view of its own MutableLiveData.
 */
package app.mods;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;

import under.ground.housmm1.ModsApp;
import under.ground.housmm1.models.ModsData;

public final class ModsViewModel extends ViewModel
{
    public final LiveData<ArrayList<ModsData.Rima>> mods;
    public final MutableLiveData<ArrayList<Integer>> mutableFavIds
;    public final LiveData<ArrayList<Integer>> favIds
;    public final MutableLiveData<ArrayList<ModsData.Rima>> mutableMods;

	public ModsViewModel(){
		super();
		this.mutableMods = new MutableLiveData<ArrayList<ModsData.Rima>>();
		this.mods = this.mutableMods;
		this.mutableFavIds = new MutableLiveData<ArrayList<Integer>>();
		this.favIds = this.mutableFavIds;
}

public final void setFavs(){
	// The favourite-id load is only launched here and finishes later on a background thread, while
	// the mod list below is set at once. Observers can therefore see the mods before favIds
	// arrives.
	BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFavouriteIdsAction(this, null));
	// setValue must run on the main thread, so setFavs must be called from it.
	mutableMods.setValue(ModsApp.mods);
}
}
