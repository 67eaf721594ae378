package com.flyco.dialog.b.a;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

/**
 * Base dialog: the window fills the screen, h wraps the content view i that the subclass builds
 * in a(). A tap on h outside i dismisses; c() closes at once.
 */
public abstract class a<T extends a<T>> extends Dialog {
    protected LinearLayout h;
    protected View i;

    public a(Context context) {
        super(context);
    }

    /** Builds the content view. */
    public abstract View a();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        h = new LinearLayout(getContext());
        h.setOrientation(LinearLayout.VERTICAL);
        i = a();
        i.setClickable(true);
        h.addView(i, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        h.setOnClickListener(v -> dismiss());
        setContentView(h, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Closes the dialog at once, without an exit animation. */
    public void c() {
        super.dismiss();
    }
}
