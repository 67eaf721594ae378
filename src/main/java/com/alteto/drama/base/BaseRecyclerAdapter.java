/*
 * Keeps the item list for a RecyclerView. On append and removal it tells the view exactly which
 * rows changed; on replace and insert-at-top it reports that the whole set changed. Subclasses
 * supply the view holders and read items through getData.
 */
package com.alteto.drama.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alteto.drama.adapter.OnItemActionListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    private List<T> items = new ArrayList<>();

    public Context context;
    public OnItemActionListener listener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void addData(List<T> list) {
        items.addAll(list);
        // The start index is the old size: 5 items plus 3 new ones gives an insertion at 5 with a
        // count of 3.
        notifyItemRangeInserted(items.size() - list.size(), list.size());
    }

    public void setData(List<T> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        // setData may store null, which reads as zero rows.
        return items == null ? 0 : items.size();
    }

    public void insertItem(T t) {
        items.add(0, t);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        //refresh the positions of all remaining items
        notifyItemRangeChanged(0, items.size());
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }
}
