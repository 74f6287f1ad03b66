/*
 * Shows a list of Item rows in a RecyclerView. Each row inflates R.layout.item, and its ViewHolder
 * finds the image and text views once; onBindViewHolder then fills them from the Item at that
 * position. Taps are forwarded to clickListener as the row's current adapter position.
 */
package app.core.base.data.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnoto.king.shark.R;

import java.util.ArrayList;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {
    public ArrayList<Item> items;
    public Context context;
    public OnItemClickListener clickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public ItemAdapter(ArrayList<Item> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the layout params still resolve.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Item item = items.get(position);
        holder.image.setImageResource(item.image);
        holder.title.setText(item.title);
        holder.description.setText(item.description);
        // The position and clickListener are read at tap time, so moved rows report their current
        // index. The listener must be set before any tap.
        holder.itemView.setOnClickListener(v -> clickListener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView description;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
            description = view.findViewById(R.id.description);
        }
    }
}
