/*
 * Coroutine body that deletes one favourite: it removes the stored entry matched by the given
 * mod's hashCode. It posts no LiveData value itself, so any list already shown keeps the old entry
 * until favourites are loaded again.
 */
package app.favourites;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import under.ground.housmm1.ModsApp;
import under.ground.housmm1.models.ModsData;

@DebugMetadata(c = "under.ground.housmm1.ui.fragments.favourites.FavouritesFragment$setObservers$3$1", f = "FavouritesFragment.kt", l = {}, m = "invokeSuspend")
public final class RemoveFavouriteAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object>
  {

public CoroutineScope scope;
public final ModsData.Rima mod;

    @Override
    public final Object invoke(CoroutineScope p1,
                               Continuation<? super Unit> p2) {
      return ((RemoveFavouriteAction) (Continuation) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

@Override
public final Continuation<Unit> create(Object value,
           Continuation<?> completion) {
Intrinsics.checkParameterIsNotNull(completion, "completion");
				RemoveFavouriteAction anon = new RemoveFavouriteAction(this.mod, completion);
				anon.scope = (CoroutineScope) value;
return (Continuation<Unit>)(Continuation) anon;
}

// The mod is carried into the copy made in create, so every run deletes for this same mod.
public RemoveFavouriteAction(ModsData.Rima mod, Continuation completion){
	super(2, completion);
	this.mod = mod;
}

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Only hashCode is passed, so mods with equal hashCode values cannot be told apart here.
        // The DAO call runs directly on the coroutine's thread and does not suspend.
        ModsApp.getDatabase().favouritesDao().deleteByHash(mod.hashCode());
        return Unit.INSTANCE;
    }
}
