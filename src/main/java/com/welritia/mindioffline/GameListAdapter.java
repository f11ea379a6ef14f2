/*
 * A RecyclerView adapter whose mode is fixed by the constructor used. In mode 0 it shows
 * more-games tiles: each has a title and an icon loaded asynchronously by ImageLoader, plus a
 * scale press effect whose click opens the tile's link. In any other mode it shows public table
 * rows through data binding, and host is cast to the row click listener. Creation, binding and
 * counting all switch on the same mode, so host and items must match it. The no-argument
 * constructor sets neither, so both must be assigned before the adapter is attached.
 */
package com.welritia.mindioffline;

import android.view.LayoutInflater;
import ui.databinding.DataBinderUtil;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import anim.ScaleButtonEffect;
import com.welritia.mindioffline.databinding.PublicTableItemBinding;
import listeners.AdListener2;
import com.melsatro.ModelPublicTable;
import com.melsatro.RecyclerListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.utils.AppData;
import com.utils.Logger;
import java.util.ArrayList;
import java.util.List;

public final class GameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0: more games grid, otherwise public table list
    public final int mode;
    /**
     * In mode 0 this must be a MoreGameNew, which supplies fonts and image options. Otherwise it
     * must implement RecyclerListener.
     */
    public Object host;
    /**
     * The list is raw. It holds MoreGameItem entries in mode 0 and ModelPublicTable entries
     * otherwise. If it is null, getItemCount throws.
     */
    public List items;

    public GameListAdapter() {
        super();
        // host and items stay null here.
        mode = 1;
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public GameListAdapter(MoreGameNew context, ArrayList<MoreGameItem> items) {
        super();
        mode = 0;
        host = context;
        this.items = items;

    }

    // Create new views (invoked by the layout manager)
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_item_more_games, parent, false);
                ItemViewHolder4 holder = new ItemViewHolder4(itemView);

                // The views are looked up once per holder and reused on every bind.
                holder.icon = itemView.findViewById(R.id.icon);
                holder.label = itemView.findViewById(R.id.label);
                holder.progressBar = itemView.findViewById(R.id.progressBar);
                // The label font comes from the host, so host must already be a MoreGameNew when
                // views are created.
                holder.label.setTypeface(((MoreGameNew) host).appFonts.PSRegular);
                return holder;
            }
            default: {
                // The row is inflated through data binding, so its child views are reached through
                // the returned binding.
                PublicTableItemBinding binding = (PublicTableItemBinding) DataBinderUtil.inflateAndBind(parent, LayoutInflater.from(parent.getContext()), 2131558726);
                TableViewHolder tableHolder = new TableViewHolder(binding.getRoot());
                tableHolder.binding = binding;
                RecyclerListener listener = (RecyclerListener) host;
                // marks the listener as changed and rebinds
                binding.setRecyclerClickListener(listener);
                return tableHolder;
            }
        }
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        switch (mode) {
            case 0: {
                final ItemViewHolder4 viewHolder = (ItemViewHolder4) holder;
                viewHolder.label.setText(((ArrayList<MoreGameItem>)items).get(position).title);

                // The icon is loaded from imageUrl with the host's display options, and the holder
                // is passed to the load listener.
                ImageLoader.getInstance().displayImage(((ArrayList<MoreGameItem>)items).get(position).imageUrl, viewHolder.icon, ((MoreGameNew) host).options, new AdListener2(viewHolder, 22));

                // The effect and click listener are attached again on each bind. The listener
                // captures this position, so a tap refers to the item bound most recently.
                ScaleButtonEffect effect = ScaleButtonEffect.attach(viewHolder.icon);
                effect.enableCancelOnMove();
                effect.downDuration = 50L;
                effect.upDuration = 125L;
                effect.upInterpolator = effect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
                effect.setClickListener(new MoreGameLinkClickListener(this, position));
                return;
            }
            default: {
                TableViewHolder tableHolder = (TableViewHolder) holder;
                ModelPublicTable table = (ModelPublicTable) items.get(position);
                PublicTableItemBinding binding = tableHolder.binding;
                // marks the table as changed and rebinds
                binding.setData(table);
                tableHolder.binding.tableName.setText(table.getCategory());
                // The bet value is turned into a string before AppData.getNumFormat11 formats it
                // for display.
                tableHolder.binding.betAmt.setText(AppData.getNumFormat11(String.valueOf(table.getBetValue())));
                // getMode() must not be null; any value other than "H" is shown as "Katte".
                tableHolder.binding.playMode.setText(table.getMode().equals("H") ? "Hide" : "Katte");
                // The points label shows the table's deck count as plain text.
                tableHolder.binding.tblPoint.setText(String.valueOf(table.getNDeck()));
                Logger.print("PlayWithFriends", "Adapter data :: set value :: " + table.toString());
                return;
            }
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        switch (mode) {
            case 0:
                // The cast does not change the result; both branches return the list size.
                return ((ArrayList<MoreGameItem>) items).size();
            default:
                return items.size();
        }
    }
}
