/*
 * Coroutine body started by FavouritesViewModel.getFavourites. It reads every stored favourite
 * row, keeps only the mod that each row carries, and posts the resulting list to the view model's
 * mutableFavourites. invoke builds a fresh copy through create and runs it immediately, so each
 * launch uses its own instance while sharing the one view model.
 */
package app.favourites;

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
import under.ground.housmm1.models.ModsData;

@DebugMetadata(c = "under.ground.housmm1.ui.fragments.favourites.FavouritesViewModel$getFavourites$1", f = "FavouritesViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadFavouritesAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object>
  {

public CoroutineScope scope;
public final FavouritesViewModel viewModel;

    @Override
    public final Object invoke(CoroutineScope p1,
                               Continuation<? super Unit> p2) {
      return ((LoadFavouritesAction) (Continuation) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

@Override
public final Continuation<Unit> create(Object value,
           Continuation<?> completion) {
// Only completion is null-checked, and value is cast to the scope without a check.
Intrinsics.checkParameterIsNotNull(completion, "completion");
				LoadFavouritesAction anon = new LoadFavouritesAction(this.viewModel, completion);
				anon.scope = (CoroutineScope) value;
return (Continuation<Unit>)(Continuation) anon;
}

public LoadFavouritesAction(FavouritesViewModel viewModel, Continuation completion){
	super(2, completion);
	this.viewModel = viewModel;
}

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before the database is touched.
        ResultKt.throwOnFailure(result);
        List<Favourite> favourites = ModsApp.getDatabase().favouritesDao().getAll();
        MutableLiveData<ArrayList<ModsData.Rima>> mutableFavourites = this.viewModel.mutableFavourites;
        // The list is sized to the row count, so 4 rows give capacity 4, and it keeps the order in
        // which getAll returns the rows.
        ArrayList<ModsData.Rima> mods = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(favourites, 10));
        for (Favourite favourite : favourites) {
            mods.add(favourite.mod);
        }
        // postValue is used because this runs on GlobalScope's default dispatcher rather than the
        // main thread. An empty table posts an empty list, not null.
        mutableFavourites.postValue(mods);
        return Unit.INSTANCE;
    }
}
