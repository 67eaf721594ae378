/*
 * Holds one TextView, tabText, which the matching ViewBinding class finds by the tab_text id.
 */
package com.alteto.drama.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alteto.drama.R;

class SimpleSearchTabAdapter$SimpleTabViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tab_text)
    TextView tabText;
    protected SimpleSearchTabAdapter$SimpleTabViewHolder() {
        super(null);
    }

}
