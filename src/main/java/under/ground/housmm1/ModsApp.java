/*
 * Start-up for the whole process: it builds the favourites database and reads the mod list from
 * the mods.json asset, keeping both in static fields that the screens and tests read.
 */
package under.ground.housmm1;

import android.app.Application;

import androidx.room.Room;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

import app.data.FavouritesDatabase;
import under.ground.housmm1.models.ModsData;

public final class ModsApp extends Application
{
    public static ArrayList<ModsData.Rima> mods = new ArrayList<>();
    private static FavouritesDatabase database;

    public static FavouritesDatabase getDatabase()
    {
        return database;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        database = Room.databaseBuilder(this, FavouritesDatabase.class, "favourites.db").build();
        // A fresh list, so a repeated onCreate doesn't append the mods twice.
        mods = new ArrayList<>();
        // Each array element must be an object with a string name; a missing asset or bad JSON
        // stops start-up with an IllegalStateException.
        try (InputStreamReader reader = new InputStreamReader(getAssets().open("mods.json"), Charsets.UTF_8)) {
            JSONArray array = new JSONArray(TextStreamsKt.readText(reader));
            for (int i = 0; i < array.length(); i++) {
                mods.add(new ModsData.Rima(array.getJSONObject(i).getString("name")));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("mods.json can't be read", e);
        }
    }
}
