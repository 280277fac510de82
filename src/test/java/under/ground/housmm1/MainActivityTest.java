/*
 * Robolectric tests of both screens against the real database and mods.json: they seed favourites,
 * open MainActivity, click marks, and check both the shown rows and the stored hashes. The
 * expected rows assume the data file lists Underground House, Hidden Bunker, Cave Lamps and Secret
 * Door in that order, and that the table starts empty.
 */
package under.ground.housmm1;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static under.ground.housmm1.AppStart.await;
import static under.ground.housmm1.AppStart.clickMark;
import static under.ground.housmm1.AppStart.rows;
import static under.ground.housmm1.AppStart.stored;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.favourites.FavouritesViewModel;
import app.favourites.LoadFavouritesAction;
import app.mods.AddModFavouriteAction;
import app.mods.LoadFavouriteIdsAction;
import app.mods.ModsViewModel;
import under.ground.housmm1.models.ModsData;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    /** Stores favourites as a later run would find them: for equal copies of the mods. */
    private static void store(int... indexes)
    {
        for (int index : indexes) {
            ModsData.Rima copy = new ModsData.Rima(ModsApp.mods.get(index).name);
            // Run off the main thread, where Room allows queries, and joined so each favourite is
            // stored before the next one and before a screen opens.
            CompletableFuture.runAsync(() -> new AddModFavouriteAction(copy, null).invokeSuspend(Unit.INSTANCE)).join();
        }
    }

    private static Activity open(List<String> rows) throws InterruptedException
    {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the expected rows, then asserts them, so a timeout fails with a diff of the
        // rows.
        await(() -> rows(activity).equals(rows));
        assertEquals(rows, rows(activity));
        return activity;
    }

    private static void show(Activity activity, int button, List<String> rows) throws InterruptedException
    {
        activity.findViewById(button).performClick();
        await(() -> rows(activity).equals(rows));
        assertEquals(rows, rows(activity));
    }

    private static List<Integer> storedHashes()
    {
        // Only the hashes, so the checks don't depend on generated ids or time.
        return stored().stream().map(favourite -> favourite.modHash).toList();
    }

    @Test
    public void emptyTableLoadsEmptyLists()
    {
        ModsViewModel mods = new ModsViewModel();
        FavouritesViewModel favourites = new FavouritesViewModel();
        // View models are made directly, without an activity; idling the looper afterwards runs
        // work queued there before the values are read. List.of() equals any empty list, whatever
        // its class.
        CompletableFuture.runAsync(() -> new LoadFavouriteIdsAction(mods, null).invokeSuspend(Unit.INSTANCE)).join();
        CompletableFuture.runAsync(() -> new LoadFavouritesAction(favourites, null).invokeSuspend(Unit.INSTANCE)).join();
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of(), mods.favIds.getValue());
        assertEquals(List.of(), favourites.favourites.getValue());
    }

    @Test
    public void modsScreenListsDataFileWithStoredFavouritesMarked() throws InterruptedException
    {
        // Index 1 is Hidden Bunker, so only its row shows [x].
        store(1);
        open(List.of("Underground House [ ]", "Hidden Bunker [x]", "Cave Lamps [ ]", "Secret Door [ ]"));
    }

    @Test
    public void markOnModsScreenStoresFavourite() throws InterruptedException
    {
        Activity activity = open(List.of("Underground House [ ]", "Hidden Bunker [ ]", "Cave Lamps [ ]", "Secret Door [ ]"));
        clickMark(activity, 2);
        // The mark flips right after the click, before the database write has to finish.
        assertEquals("Cave Lamps [x]", rows(activity).get(2));
        await(() -> !stored().isEmpty());
        assertEquals(List.of(ModsApp.mods.get(2).hashCode()), storedHashes());
        // Pressing Mods again builds a new screen, so the mark now comes from the table.
        show(activity, R.id.mods_button, List.of("Underground House [ ]", "Hidden Bunker [ ]", "Cave Lamps [x]", "Secret Door [ ]"));
    }

    @Test
    public void unmarkOnModsScreenDeletesFavourite() throws InterruptedException
    {
        store(0, 3);
        Activity activity = open(List.of("Underground House [x]", "Hidden Bunker [ ]", "Cave Lamps [ ]", "Secret Door [x]"));
        clickMark(activity, 0);
        assertEquals("Underground House [ ]", rows(activity).get(0));
        // Deleting by hash leaves only Secret Door's row.
        await(() -> stored().size() == 1);
        assertEquals(List.of(ModsApp.mods.get(3).hashCode()), storedHashes());
    }

    @Test
    public void favouritesScreenListsMarkedMods() throws InterruptedException
    {
        Activity activity = open(List.of("Underground House [ ]", "Hidden Bunker [ ]", "Cave Lamps [ ]", "Secret Door [ ]"));
        clickMark(activity, 3);
        clickMark(activity, 1);
        await(() -> stored().size() == 2);
        // The expected order follows the clicks, Secret Door first, not the data-file order.
        show(activity, R.id.favourites_button, List.of("Secret Door [x]", "Hidden Bunker [x]"));
    }

    @Test
    public void unmarkOnFavouritesScreenDeletesFavourite() throws InterruptedException
    {
        store(0, 2);
        Activity activity = open(List.of("Underground House [x]", "Hidden Bunker [ ]", "Cave Lamps [x]", "Secret Door [ ]"));
        show(activity, R.id.favourites_button, List.of("Underground House [x]", "Cave Lamps [x]"));
        clickMark(activity, 0);
        // The row goes at once, without waiting for the delete.
        assertEquals(List.of("Cave Lamps [x]"), rows(activity));
        await(() -> stored().size() == 1);
        assertEquals(List.of(ModsApp.mods.get(2).hashCode()), storedHashes());
        // Back on Mods, only Cave Lamps stays marked.
        show(activity, R.id.mods_button, List.of("Underground House [ ]", "Hidden Bunker [ ]", "Cave Lamps [x]", "Secret Door [ ]"));
    }
}
