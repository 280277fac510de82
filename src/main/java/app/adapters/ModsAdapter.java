/*
 * RecyclerView adapter that shows each mod's name with a checkbox, ticked when favs holds that
 * mod's hash code. Screens fill items and favs, call notifyDataSetChanged after editing favs, and
 * observe markClicks to learn which mod's mark was clicked.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import under.ground.housmm1.R;
import under.ground.housmm1.models.ModsData;

/**
 * Rows of mods, each marked when favs holds its hash code. A click on a mark is handed on through
 * markClicks.
 */
public final class ModsAdapter extends RecyclerView.Adapter<ModsAdapter.Holder>
{
    /**
     * Hash codes of favourite mods, matched by Integer equality; the screens replace or edit this
     * list directly.
     */
    public ArrayList<Integer> favs = new ArrayList<>();
    public final MutableLiveData<ModsData.Rima> markClicks = new MutableLiveData<>();
    private ArrayList<ModsData.Rima> items = new ArrayList<>();

    public final ArrayList<ModsData.Rima> getItems()
    {
        return items;
    }

    public final void setItems(ArrayList<ModsData.Rima> items)
    {
        this.items = items;
        // Redraws every row. The given list is kept, not copied, so later edits by the caller show
        // on the next redraw.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mod, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position)
    {
        ModsData.Rima mod = items.get(position);
        holder.name.setText(mod.name);
        holder.favourite.setChecked(favs.contains(mod.hashCode()));
        // A new listener on every bind, so a recycled holder reports the mod it now shows;
        // setValue notifies even when the same mod is clicked twice.
        holder.favourite.setOnClickListener(view -> markClicks.setValue(mod));
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder
    {
        public final TextView name;
        public final CheckBox favourite;

        public Holder(View view)
        {
            super(view);
            name = view.findViewById(R.id.name);
            favourite = view.findViewById(R.id.favourite);
        }
    }
}
