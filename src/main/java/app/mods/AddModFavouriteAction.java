/*
 * Coroutine body that stores a mod as a favourite. It inserts one Favourite holding the mod's
 * hashCode, the current time in milliseconds and the mod itself. The hash written here is the
 * value that both delete actions and LoadFavouriteIdsAction later match against, so any change to
 * how it is computed must be made in all of them.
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

import app.data.Favourite;
import under.ground.housmm1.ModsApp;
import under.ground.housmm1.models.ModsData;

@DebugMetadata(c = "under.ground.housmm1.ui.fragments.mods.ModsFragment$setObservers$4$2", f = "ModsFragment.kt", l = {}, m = "invokeSuspend")
public final class AddModFavouriteAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object>
  {

public CoroutineScope scope;
public final ModsData.Rima mod;

    @Override
    public final Object invoke(CoroutineScope p1,
                               Continuation<? super Unit> p2) {
      return ((AddModFavouriteAction) (Continuation) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

@Override
public final Continuation<Unit> create(Object value,
           Continuation<?> completion) {
Intrinsics.checkParameterIsNotNull(completion, "completion");
				// Each run gets a new instance bound to the same mod and to the given scope.
				AddModFavouriteAction anon = new AddModFavouriteAction(this.mod, completion);
				anon.scope = (CoroutineScope) value;
return (Continuation<Unit>)(Continuation) anon;
}

public AddModFavouriteAction(ModsData.Rima mod, Continuation completion){
	super(2, completion);
	this.mod = mod;
}

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The first Favourite field is passed as null. Adding the same mod twice calls insert
        // twice with the same hash, and what happens then depends on the DAO's conflict handling.
        ModsApp.getDatabase().favouritesDao().insert(new Favourite(null, mod.hashCode(), System.currentTimeMillis(), mod));
        return Unit.INSTANCE;
    }
}
