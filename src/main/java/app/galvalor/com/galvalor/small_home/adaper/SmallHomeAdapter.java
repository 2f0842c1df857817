/*
 * Binds a list of picture path strings to a RecyclerView, using item_pic for pictures and
 * item_pic_add for the add tile, and reports taps to an OnPicListener: onClick with the position
 * for a picture, add() for the add tile. The adapter reads the caller's paths list directly, so
 * the grid updates only after the caller changes that list and notifies the adapter.
 */
package app.galvalor.com.galvalor.small_home.adaper;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.galvalor.com.galvalor.R;
import app.galvalor.com.galvalor.small_home.listener.OnPicListener;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Picture grid of a new post: a tile per chosen picture, then an add tile while fewer than 4 are
 * chosen.
 */
public class SmallHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int MAX = 4;
    private static final int TYPE_PIC = 0;
    private static final int TYPE_ADD = 1;

    private Context context;
    /**
     * The caller's list, not a copy; its size alone decides the item count and each item's type.
     */
    private List<String> paths;
    private OnPicListener listener;

    public SmallHomeAdapter(Context context, List<String> paths, OnPicListener listener) {
        this.context = context;
        this.paths = paths;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // For example, 2 paths give 3 items, two pictures plus the add tile, while 4 paths give 4
        // items and no add tile; more than 4 are all shown, still without an add tile.
        return paths.size() < MAX ? paths.size() + 1 : paths.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to size minus 1 are pictures; the one position after them exists only below
        // MAX and is the add tile.
        return position < paths.size() ? TYPE_PIC : TYPE_ADD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                viewType == TYPE_PIC ? R.layout.item_pic : R.layout.item_pic_add, parent, false);
        // An anonymous holder is enough because binding uses only itemView.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_PIC) {
            // The cast needs the root view of item_pic to be an ImageView.
            Glide.with(context).load(paths.get(position)).into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the index into paths that this tile had when it was bound.
                    listener.onClick(position);
                }
            });
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.add();
                }
            });
        }
    }
}
