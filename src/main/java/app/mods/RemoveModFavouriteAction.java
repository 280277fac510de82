/*
 * Coroutine body that unmarks a favourite from the mods screen. It deletes the stored entry
 * matched by the mod's hashCode, which is the same value AddModFavouriteAction wrote. Its work is
 * identical to RemoveFavouriteAction.
 */
package app.mods;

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

@DebugMetadata(c = "under.ground.housmm1.ui.fragments.mods.ModsFragment$setObservers$4$1", f = "ModsFragment.kt", l = {}, m = "invokeSuspend")
public final class RemoveModFavouriteAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object>
  {

public CoroutineScope scope;
public final ModsData.Rima mod;

    @Override
    public final Object invoke(CoroutineScope p1,
                               Continuation<? super Unit> p2) {
      // invoke makes a fresh instance through create and runs it immediately, with Unit as the
      // resume value.
      return ((RemoveModFavouriteAction) (Continuation) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

@Override
public final Continuation<Unit> create(Object value,
           Continuation<?> completion) {
Intrinsics.checkParameterIsNotNull(completion, "completion");
				RemoveModFavouriteAction anon = new RemoveModFavouriteAction(this.mod, completion);
				anon.scope = (CoroutineScope) value;
return (Continuation<Unit>)(Continuation) anon;
}

public RemoveModFavouriteAction(ModsData.Rima mod, Continuation completion){
	super(2, completion);
	this.mod = mod;
}

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before the delete. Nothing updates favIds here, so it
        // keeps the removed hash until LoadFavouriteIdsAction runs again.
        ResultKt.throwOnFailure(result);
        ModsApp.getDatabase().favouritesDao().deleteByHash(mod.hashCode());
        return Unit.INSTANCE;
    }
}
