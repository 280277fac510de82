/*
 * Holds Rima, a mod known only by its name: equals and hashCode both follow the name, so separate
 * copies match.
 */
package under.ground.housmm1.models;

import kotlin.jvm.internal.Intrinsics;

public final class ModsData
{
    /**
     * One mod of the data file. Equal names give equal mods and hash codes, so a favourite stored
     * under hashCode() matches its mod again after a restart or a database round trip.
     */
    public static final class Rima
    {
        public final String name;

        public Rima(String name)
        {
            this.name = name;
        }

        @Override
        public int hashCode()
        {
            // A null name hashes to 0, and areEqual counts two nulls as equal, so nameless mods
            // match each other.
            return name != null ? name.hashCode() : 0;
        }

        @Override
        public boolean equals(Object other)
        {
            return this == other || other instanceof Rima && Intrinsics.areEqual(name, ((Rima) other).name);
        }
    }
}
