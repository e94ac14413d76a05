package com.talnerix.launchers.utils;

import android.graphics.PorterDuff;
import android.os.Handler;
import android.widget.ImageView;

import com.talnerix.launchers.retrofit.model.CategoriesList;
import com.talnerix.launchers.retrofit.model.LaunchersThemes;
import com.talnerix.launchers.screens.activity.Category.CategoryContract;
import com.talnerix.launchers.screens.fragments.best.BestContract;
import com.talnerix.launchers.screens.fragments.themes.categories.CategoriesContract;

/**
 * Gives a tapped image a brief press tint, clears it, then forwards the click; each Handler binds
 * to the calling thread's Looper, so construct it on the main thread.
 */
public class PerformClickAnimation {


    /**
     * Timeline in ms: tint at 25, clear at 50, click at 51.
     */
    private int delay = 25;


    public PerformClickAnimation(final ImageView image, final CategoryContract.View listener, final LaunchersThemes item) {
        animation_1(image, delay);
        animaion_2(image, delay * 2);
        // The click is posted one ms after the clear, so the listener runs with the image already
        // restored.
        clickActions(new Runnable() {
            @Override
            public void run() {
                listener.onClickRow(item);
            }
        }, delay * 2 + 1);
    }

    public PerformClickAnimation(final ImageView image, final BestContract.View listener, final LaunchersThemes item) {
        animation_1(image, delay);
        animaion_2(image, delay * 2);
        clickActions(new Runnable() {
            @Override
            public void run() {
                listener.onClickRow(item);
            }
        }, delay * 2 + 1);
    }


    public PerformClickAnimation(final ImageView image, final CategoriesContract.View listener, final CategoriesList item) {
        animation_1(image, delay);
        animaion_2(image, delay * 2);
        clickActions(new Runnable() {
            @Override
            public void run() {
                listener.onClickRow(item);
            }
        }, delay * 2 + 1);
    }


    private void animation_1(ImageView image, int delay) {
        final ImageView clone = image;
        final int clearDelay = delay;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // A null view or a view without a drawable just skips the tint.
                if (clone != null && clone.getDrawable() != null) {
                    clone.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                    clone.invalidate();
                }
            }
        }, clearDelay);
    }

    /**
     * Undoes the filter set by animation_1 on the same drawable.
     */
    private void animaion_2(ImageView image, int delay) {
        final ImageView clone = image;
        final int clearDelay = delay;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (clone != null && clone.getDrawable() != null) {
                    clone.getDrawable().clearColorFilter();
                    clone.invalidate();
                }
            }
        }, clearDelay);
    }

    private void clickActions(Runnable runnable, int delay) {
        final int clearDelay = delay;
        new Handler().postDelayed(runnable, clearDelay);
    }
}
