/*
 * Hosts a single fragment container and fills it with a new Mods or Favourites screen on each
 * button press.
 */
package under.ground.housmm1;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import under.ground.housmm1.ui.fragments.favourites.FavouritesFragment;
import under.ground.housmm1.ui.fragments.mods.ModsFragment;

/**
 * Shows the Mods screen first; the two buttons switch between the Mods and Favourites screens.
 */
public final class MainActivity extends FragmentActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.mods_button).setOnClickListener(view -> show(new ModsFragment()));
        findViewById(R.id.favourites_button).setOnClickListener(view -> show(new FavouritesFragment()));
        // Only on a first start, because after recreation the fragment manager restores the shown
        // screen itself.
        if (savedInstanceState == null) {
            show(new ModsFragment());
        }
    }

    private void show(Fragment screen)
    {
        // Replace drops the current screen, so each press builds a fresh one that loads its data
        // again.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, screen).commit();
    }
}
