// Stand-in for SimpleRatingBar's ScaleRatingBar (com.willy.ratingbar), written from the app's callers.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * Five stars side by side, each a square as tall as the view: the empty star, with the filled star
 * drawn over it up to the rating (fractions fill part of a star).
 */
public class ScaleRatingBar extends View {

    private static final int STARS = 5;
    private float rating;
    private Drawable filledDrawable;
    private Drawable emptyDrawable;

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        filledDrawable = ContextCompat.getDrawable(context, android.R.drawable.btn_star_big_on);
        emptyDrawable = ContextCompat.getDrawable(context, android.R.drawable.btn_star_big_off);
    }

    public float getRating() {
        return rating;
    }

    /**
     * This stub has no touch handling, so only setRating changes the rating, whereas
     * SimpleRatingBar by default lets a tap or drag on the stars set it.
     */
    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(rating, STARS));
        invalidate();
    }

    public Drawable getFilledDrawable() {
        return filledDrawable;
    }

    public void setFilledDrawable(Drawable drawable) {
        filledDrawable = drawable;
        invalidate();
    }

    public void setEmptyDrawableRes(@DrawableRes int res) {
        emptyDrawable = ContextCompat.getDrawable(getContext(), res);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = (int) (20 * getResources().getDisplayMetrics().density);
        int height = resolveSize(star + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int side = height - getPaddingTop() - getPaddingBottom();
        setMeasuredDimension(resolveSize(side * STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int side = getHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < STARS; i++) {
            int left = getPaddingLeft() + i * side;
            draw(canvas, emptyDrawable, left, side, 1f);
            draw(canvas, filledDrawable, left, side, Math.max(0f, Math.min(1f, rating - i)));
        }
    }

    private void draw(Canvas canvas, Drawable star, int left, int side, float share) {
        if (star == null || share <= 0f) return;
        canvas.save();
        canvas.clipRect(left, getPaddingTop(), left + side * share, getPaddingTop() + side);
        star.setBounds(left, getPaddingTop(), left + side, getPaddingTop() + side);
        star.draw(canvas);
        canvas.restore();
    }
}
