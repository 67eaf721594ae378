/*
 * Runs the app as a JUnit test. It starts the API server, builds MainActivity and waits until the
 * home rows and the nested list of the last attached row both have content. It then lays out the
 * window at 1080 by 1920 pixels, prints each visible non-empty text indented by its depth in the
 * view tree, and draws the screen into target/screen.png.
 */
package com.alteto.drama;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alteto.drama.module.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): the server stand-in, then MainActivity under Robolectric until the
 * home rows are filled; prints the texts on screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("server stand-in on port " + TestSupport.server().port());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView rows = root.findViewById(R.id.recycler_view);
        // The second condition needs the nested list of the last attached row to have bound
        // children, so the picture shows filled rows and not only the outer list.
        TestSupport.await(() -> rows.getAdapter().getItemCount() > 0
                && ((RecyclerView) rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.recycler_view)).getChildCount() > 0);
        // 1080 by 1920 is the configured 360 by 640 dp at xxhdpi, which is density 3, so the
        // forced measure matches the device size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        printTexts(root, "");
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create the target directory, so it must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/screen.png");
    }

    private static void printTexts(View view, String indent) {
        // A view that is not VISIBLE or lies wholly off screen is skipped together with its whole
        // subtree, so only texts a user could see are printed.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level deeper adds one space of indent.
                printTexts(((ViewGroup) view).getChildAt(i), indent + " ");
            }
        }
    }
}
