package com.altemex.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import com.altemex.utils.FileUtils;
import com.altemex.widget.shape.view.ShapeTextView;
import com.altemex.widget.tabs.TabLayoutMediators;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.video.module_widget.binder.AdTextBinder;
import com.video.module_widget.entity.AdvertisingBean;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.IntSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light);

    @Test
    public void shapeViewDrawsItsStyleableAndRebuilds() {
        ShapeTextView view = new ShapeTextView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.shapeRadius, "8px")
                .addAttribute(R.attr.shapeBottomLeftRadius, "0px")
                .addAttribute(R.attr.shapeSolidColor, "#ff0000")
                .addAttribute(R.attr.shapeStrokeColor, "#00ff00")
                .build());
        GradientDrawable shape = (GradientDrawable) view.getBackground().getCurrent();
        assertEquals(Color.RED, shape.getColor().getDefaultColor());
        assertTrue(Arrays.equals(new float[]{8, 8, 8, 8, 8, 8, 0, 0}, shape.getCornerRadii()));
        assertEquals(Color.GREEN, view.getShapeStrokeColor());

        view.setShapeSolidColor(Color.BLUE);
        view.clearShapeGradientColor();
        view.reBuilder();
        assertEquals(Color.BLUE, ((GradientDrawable) view.getBackground().getCurrent()).getColor().getDefaultColor());
    }

    @Test
    public void titleBarTakesTitleColourAndBackButtonFromAttributes() {
        TitleBar bar = new TitleBar(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.backDrawableResId, "@drawable/abc_ic_ab_back_material")
                .addAttribute(R.attr.titleTextColor, "#ff0000")
                .build());
        int[] backs = {0};
        bar.setOnBackListener(() -> backs[0]++);
        assertEquals(Color.RED, bar.setTitle("标题").getCurrentTextColor());
        assertEquals(R.id.backButton, bar.addBackButton().getId());
        bar.findViewById(R.id.backButton).performClick();
        assertEquals(1, backs[0]);
    }

    @Test
    public void tabMediatorNamesTabsAndFollowsPages() {
        TabLayout tabs = new TabLayout(context);
        ViewPager2 pager = pager(() -> 3);
        new TabLayoutMediators(tabs, pager, (tab, position) -> tab.setText("页" + position), true).attach();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) names.add(String.valueOf(tabs.getTabAt(i).getText()));
        assertEquals(Arrays.asList("页0", "页1", "页2"), names);
        pager.setCurrentItem(2, false);
        assertEquals(2, tabs.getSelectedTabPosition());
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void clearEditTextClearsOnItsIcon() {
        // A layout may give a default icon and a starting text.
        ClearEditText edit = new ClearEditText(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.defaultIcon, "@drawable/abc_ic_ab_back_material")
                .addAttribute(android.R.attr.text, "abc")
                .build());
        edit.setLayoutParams(new ViewGroup.LayoutParams(400, 100));
        edit.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        edit.layout(0, 0, 400, 100);
        float x = edit.getWidth() - edit.getPaddingRight() - 2;
        edit.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 50, 0));
        edit.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 50, 0));
        assertEquals("", edit.getText().toString());
    }

    @Test
    public void rectIndicatorSizesToItsCountAndDrawsInsideItsPadding() {
        RectIndicatorView indicator = new RectIndicatorView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.normalWidth, "10px").addAttribute(R.attr.selectedWidth, "10px")
                .addAttribute(R.attr.normalHeight, "10px").addAttribute(R.attr.selectedHeight, "10px")
                .addAttribute(R.attr.interval, "10px").addAttribute(R.attr.count, "2")
                .build());
        indicator.setPadding(5, 7, 5, 7);
        int wrap = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        indicator.measure(wrap, wrap);
        indicator.layout(0, 0, indicator.getMeasuredWidth(), indicator.getMeasuredHeight());
        List<RectF> drawn = new ArrayList<>();
        indicator.draw(new Canvas() {
            @Override
            public void drawRoundRect(@NonNull RectF rect, float rx, float ry, @NonNull Paint paint) {
                drawn.add(new RectF(rect));
            }
        });
        assertEquals(new RectF(5, 7, 15, 17), drawn.get(0));
        assertEquals(new RectF(25, 7, 35, 17), drawn.get(1));

        // A third page needs a wider view.
        indicator.setCount(3);
        assertTrue(indicator.isLayoutRequested());
    }

    @Test
    public void rectIndicatorFollowsTheLastPagerAfterOneWithoutRefresh() {
        RectIndicatorView indicator = new RectIndicatorView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.normalWidth, "10px").addAttribute(R.attr.selectedWidth, "10px")
                .addAttribute(R.attr.interval, "10px")
                .build());
        int wrap = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Page counts of pagers A, B and C; the indicator is 20px wider per page.
        int[] counts = {2, 3, 4};
        List<ViewPager2> pagers = new ArrayList<>();
        List<ViewPager> oldPagers = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            int n = i;
            pagers.add(pager(() -> counts[n]));
            ViewPager oldPager = new ViewPager(context);
            oldPager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return counts[n];
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    return view == object;
                }
            });
            oldPagers.add(oldPager);
        }

        indicator.setupWithViewPager(pagers.get(0), true);
        indicator.setupWithViewPager(pagers.get(1), false);
        indicator.setupWithViewPager(pagers.get(2), true);
        counts[2] = 5;
        pagers.get(2).getAdapter().notifyDataSetChanged();
        indicator.measure(wrap, wrap);
        assertEquals(90, indicator.getMeasuredWidth());

        indicator.setupWithViewPager(oldPagers.get(0), true);
        indicator.setupWithViewPager(oldPagers.get(1), false);
        indicator.setupWithViewPager(oldPagers.get(2), true);
        counts[2] = 6;
        oldPagers.get(2).getAdapter().notifyDataSetChanged();
        indicator.measure(wrap, wrap);
        assertEquals(110, indicator.getMeasuredWidth());
    }

    @Test
    public void adTextBindersDropAnEarlierAdsStyleOnARecycledView() {
        AdvertisingBean styled = new AdvertisingBean("1", null, 3, 3, "广告一", "广告一", null, null,
                "{\"background\":\"rgb(255,0,0)\",\"height\":\"40px\",\"textAlign\":\"left\",\"fontWeight\":\"bold\","
                        + "\"fontSize\":\"20px\",\"color\":\"rgb(0,0,255)\"}", 0, 1, 0, null, null, null);
        AdvertisingBean plain = new AdvertisingBean("2", null, 3, 3, "广告二", "广告二", null, null,
                null, 0, 1, 0, null, null, null);
        // The shared text ad binder and the game list's copy, each in an adapter as the app sets them up.
        BaseBinderAdapter shared = new BaseBinderAdapter();
        shared.addItemBinder(AdTextBinder.Data.class, new AdTextBinder(true, true));
        shared.setList(Arrays.asList(new AdTextBinder.Data(styled), new AdTextBinder.Data(plain)));
        BaseBinderAdapter game = new BaseBinderAdapter();
        game.addItemBinder(com.at.video.game.ui.game.binder.AdTextBinder.Data.class,
                new com.at.video.game.ui.game.binder.AdTextBinder(true, true));
        game.setList(Arrays.asList(new com.at.video.game.ui.game.binder.AdTextBinder.Data(styled),
                new com.at.video.game.ui.game.binder.AdTextBinder.Data(plain)));
        for (BaseBinderAdapter adapter : Arrays.asList(shared, game)) {
            RecyclerView list = new RecyclerView(context);
            list.setLayoutManager(new GridLayoutManager(context, 2));
            list.setAdapter(adapter);
            int type = adapter.getItemViewType(0);
            // The styled ad's view is reused for the plain ad.
            BaseViewHolder recycled = adapter.createViewHolder(list, type);
            adapter.bindViewHolder(recycled, 0);
            adapter.bindViewHolder(recycled, 1);
            BaseViewHolder fresh = adapter.createViewHolder(list, type);
            adapter.bindViewHolder(fresh, 1);

            CardView card = (CardView) recycled.itemView, freshCard = (CardView) fresh.itemView;
            TextView text = (TextView) card.getChildAt(0), freshText = (TextView) freshCard.getChildAt(0);
            assertEquals("广告二", text.getText().toString());
            assertEquals(freshText.getCurrentTextColor(), text.getCurrentTextColor());
            assertEquals(freshCard.getCardBackgroundColor().getDefaultColor(), card.getCardBackgroundColor().getDefaultColor());
            assertEquals(freshCard.getLayoutParams().height, card.getLayoutParams().height);
            assertEquals(freshText.getTextSize(), text.getTextSize(), 0f);
            assertEquals(((FrameLayout.LayoutParams) freshText.getLayoutParams()).gravity,
                    ((FrameLayout.LayoutParams) text.getLayoutParams()).gravity);
            assertEquals(freshText.getTypeface(), text.getTypeface());
        }
    }

    @Test
    public void fileUtilsFindsAFileByItsPlainPath() throws IOException {
        File file = File.createTempFile("widget", ".txt", context.getCacheDir());
        assertTrue(FileUtils.INSTANCE.isExists(context, file.getAbsolutePath()));
        assertFalse(FileUtils.INSTANCE.isExists(context, new File(context.getCacheDir(), "missing.txt").getAbsolutePath()));
    }

    /** A ViewPager2 of blank pages, as many as count gives. */
    private ViewPager2 pager(IntSupplier count) {
        ViewPager2 pager = new ViewPager2(context);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View page = new View(parent.getContext());
                page.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                return new RecyclerView.ViewHolder(page) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {}

            @Override
            public int getItemCount() {
                return count.getAsInt();
            }
        });
        return pager;
    }
}
