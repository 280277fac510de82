/*
 * Test helpers shared with MainActivityTest, plus a runnable start: they read the list rows as
 * text, click a row's mark, read the table off the main thread, and poll while the main looper
 * runs.
 */
package under.ground.housmm1;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.data.Favourite;

/**
 * The start for a user: Robolectric launches the app as Android does. It marks the mods named in
 * -Dmarks (comma-separated) on the Mods screen, then prints the rows of the Mods and Favourites
 * screens. Run with: mvn -B -q test -Dtest=AppStart -Dmarks="Cave Lamps"
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart
{
    /** Each row the screen shows: its name, then [x] when marked or [ ] when not. */
    static List<String> rows(Activity activity)
    {
        RecyclerView list = activity.findViewById(R.id.list);
        List<String> rows = new ArrayList<>();
        // Only the rows RecyclerView has laid out as children count, so a list longer than the
        // screen would show only its visible part.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            boolean marked = ((CheckBox) row.findViewById(R.id.favourite)).isChecked();
            rows.add(((TextView) row.findViewById(R.id.name)).getText() + (marked ? " [x]" : " [ ]"));
        }
        return rows;
    }

    static void clickMark(Activity activity, int row)
    {
        ((RecyclerView) activity.findViewById(R.id.list)).getChildAt(row).findViewById(R.id.favourite).performClick();
        // performClick also toggles the CheckBox; idling runs the queued relayout that
        // notifyDataSetChanged asks for, so rows() sees rebound rows.
        shadowOf(getMainLooper()).idle();
    }

    /** Reads the database off the main thread, where Room allows it. */
    static List<Favourite> stored()
    {
        return CompletableFuture.supplyAsync(() -> ModsApp.getDatabase().favouritesDao().getAll()).join();
    }

    /** Runs the main looper while the background actions work, until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException
    {
        // At most 500 rounds, each advancing looper time by 10 ms and sleeping 10 ms for
        // background threads; if the condition never holds it just returns, and the caller's later
        // check decides.
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
    }

    @Test
    public void start() throws InterruptedException
    {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> rows(activity).size() == ModsApp.mods.size());
        int marks = 0;
        // With no -Dmarks the split gives one empty name, which matches no row. Only unmarked rows
        // match, so a name given twice, e.g. "Cave Lamps,Cave Lamps", is clicked and counted once.
        for (String name : System.getProperty("marks", "").split(",")) {
            int row = rows(activity).indexOf(name.trim() + " [ ]");
            if (row >= 0) {
                clickMark(activity, row);
                marks++;
            }
        }
        // A final copy, since the lambdas below need one.
        int stored = marks;
        await(() -> stored().size() == stored);
        System.out.println("Mods screen:\n  " + String.join("\n  ", rows(activity)));
        activity.findViewById(R.id.favourites_button).performClick();
        await(() -> rows(activity).size() == stored);
        System.out.println("Favourites screen:\n  " + String.join("\n  ", rows(activity)));
    }
}
