// Stand-in for BGABanner: a paged banner of ImageViews with a tip line, without auto-play.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/** setData builds one page per model, filled through the Adapter; a tap goes to the Delegate. */
public class BGABanner extends FrameLayout {
    private final ViewPager pager;
    private final TextView tip;
    private final List<ImageView> pages = new ArrayList<>();
    private List<String> models = new ArrayList<>();
    private List<String> tips = new ArrayList<>();
    private Adapter<ImageView, String> adapter;
    private Delegate<ImageView, String> delegate;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tip = new TextView(context);
        tip.setTextColor(0xFFFFFFFF);
        tip.setBackgroundColor(0x99000000);
        int pad = Math.round(6 * getResources().getDisplayMetrics().density);
        tip.setPadding(pad * 2, pad, pad * 2, pad);
        tip.setSingleLine(true);
        addView(tip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTip(position);
            }
        });
    }

    public void setAdapter(Adapter<ImageView, String> adapter) {
        this.adapter = adapter;
    }

    public void setDelegate(Delegate<ImageView, String> delegate) {
        this.delegate = delegate;
    }

    public void setData(List<String> models, List<String> tips) {
        this.models = models == null ? new ArrayList<>() : new ArrayList<>(models);
        this.tips = tips == null ? new ArrayList<>() : new ArrayList<>(tips);
        pages.clear();
        for (int i = 0; i < this.models.size(); i++) {
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final int position = i;
            page.setOnClickListener(v -> {
                if (delegate != null) delegate.onBannerItemClick(this, page, this.models.get(position), position);
            });
            // Pages are filled only here, so an adapter set after setData fills nothing in this
            // stub; the library fills each page as the pager creates it.
            if (adapter != null) adapter.fillBannerItem(this, page, this.models.get(i), i);
            pages.add(page);
        }
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        showTip(0);
    }

    private void showTip(int position) {
        boolean has = position < tips.size() && tips.get(position) != null;
        tip.setText(has ? tips.get(position) : "");
        tip.setVisibility(has ? VISIBLE : GONE);
    }

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }
}
