/*
 * Room access to the Favourite table: read every row, insert one, and delete all rows whose
 * modHash equals the given hash.
 */
package app.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface FavouritesDao
{
    @Query("SELECT * FROM Favourite")
    List<Favourite> getAll();

    @Query("DELETE FROM Favourite WHERE modHash = :modHash")
    void deleteByHash(int modHash);

    @Insert
    void insert(Favourite favourite);
}
