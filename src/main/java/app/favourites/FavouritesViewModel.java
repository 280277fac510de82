package app.favourites;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import under.ground.housmm1.models.ModsData;

public final class FavouritesViewModel extends ViewModel
{
    /**
     * favourites is the read-only view of mutableFavourites. It stays null until the first list is
     * posted.
     */
    public final LiveData<ArrayList<ModsData.Rima>> favourites
;    public final MutableLiveData<ArrayList<ModsData.Rima>> mutableFavourites;

	public FavouritesViewModel(){
		super();
		this.mutableFavourites = new MutableLiveData<ArrayList<ModsData.Rima>>();
		this.favourites = (LiveData) this.mutableFavourites;
}


}
