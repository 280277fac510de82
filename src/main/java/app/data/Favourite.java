/*
 * Room row for one favourite: an id Room generates when given null, the mod's hash code used to
 * find and delete it, a time value, and the mod's fields embedded as columns.
 */
package app.data;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import under.ground.housmm1.models.ModsData;

@Entity
public final class Favourite
{
    @PrimaryKey(autoGenerate = true)
    public final Long id;
    public final int modHash;
    public final long time;
    @Embedded
    public final ModsData.Rima mod;

    public Favourite(Long id, int modHash, long time, ModsData.Rima mod)
    {
        this.id = id;
        this.modHash = modHash;
        this.time = time;
        this.mod = mod;
    }
}
