/*
 * Coroutine body started by ModsViewModel.setFavs. It reads all stored favourites and posts only
 * their modHash values to the view model's mutableFavIds. Those values are the mods' hashCode
 * values written by AddModFavouriteAction, so a mod is recognised as a favourite by comparing
 * hashCode values.
 */
package app.mods;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.data.Favourite;
import under.ground.housmm1.ModsApp;

@DebugMetadata(c = "under.ground.housmm1.ui.fragments.mods.ModsViewModel$setFavs$1", f = "ModsViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadFavouriteIdsAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object>
  {

public CoroutineScope scope;
public final ModsViewModel viewModel;

    @Override
    public final Object invoke(CoroutineScope p1,
                               Continuation<? super Unit> p2) {
      return ((LoadFavouriteIdsAction) (Continuation) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

@Override
public final Continuation<Unit> create(Object value,
           Continuation<?> completion) {
Intrinsics.checkParameterIsNotNull(completion, "completion");
				LoadFavouriteIdsAction anon = new LoadFavouriteIdsAction(this.viewModel, completion);
				anon.scope = (CoroutineScope) value;
return (Continuation<Unit>)(Continuation) anon;
}

public LoadFavouriteIdsAction(ModsViewModel viewModel, Continuation completion){
	super(2, completion);
	this.viewModel = viewModel;
}

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The field is final, so this is the same LiveData object that observers of favIds hold.
        MutableLiveData<ArrayList<Integer>> mutableFavIds = this.viewModel.mutableFavIds;
        List<Favourite> favourites = ModsApp.getDatabase().favouritesDao().getAll();
        // The list is sized to the row count, so 5 favourites give capacity 5.
        ArrayList<Integer> favIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(favourites, 10));
        for (Favourite favourite : favourites) {
            // Only the hash is kept and the stored mod is dropped, unlike LoadFavouritesAction,
            // which keeps the mod instead.
            favIds.add(favourite.modHash);
        }
        // postValue allows posting from this background thread. An empty table yields an empty
        // list.
        mutableFavIds.postValue(favIds);
        return Unit.INSTANCE;
    }
}
