/*
 * Room database for the Favourite table alone, at schema version 1, giving out its FavouritesDao.
 */
package app.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {Favourite.class}, version = 1, exportSchema = false)
public abstract class FavouritesDatabase extends RoomDatabase
{
    public abstract FavouritesDao favouritesDao();
}
