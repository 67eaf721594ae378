/*
 * Wires SimpleTabViewHolder's tabText field to the R.id.tab_text view when the holder is built,
 * and clears that field on unbind.
 */
package com.alteto.drama.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteto.drama.R;

public class SimpleTabAdapter$SimpleTabViewHolder_ViewBinding implements Unbinder {
    private SimpleTabAdapter.SimpleTabViewHolder target;

    public SimpleTabAdapter$SimpleTabViewHolder_ViewBinding(SimpleTabAdapter.SimpleTabViewHolder target, View source) {
        this.target = target;

        target.tabText = Utils.findRequiredViewAsType(source, R.id.tab_text, "field 'tabText'", TextView.class);
    }

    @Override
    public void unbind() {
        SimpleTabAdapter.SimpleTabViewHolder target = this.target;
        // unbind may run only once; a second call throws because the first one already nulled the
        // target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabText = null;
    }
}
