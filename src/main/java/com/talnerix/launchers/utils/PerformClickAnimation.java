/*
 * Plays a short press effect on a row's image and then passes the click to a screen's view
 * contract. Each constructor queues three Handler posts on the calling thread's Looper: the
 * drawable is darkened at 25 ms, the filter is cleared at 50 ms, and onClickRow runs with the item
 * at 51 ms, so the listener fires after the image is restored. The three constructors differ only
 * in listener and item types, and the object keeps no state beyond the delay.
 */
package com.talnerix.launchers.utils;

import android.graphics.PorterDuff;
import android.os.Handler;
import android.widget.ImageView;

import com.talnerix.launchers.retrofit.model.CategoriesList;
import com.talnerix.launchers.retrofit.model.LaunchersThemes;
import com.talnerix.launchers.screens.activity.Category.CategoryContract;
import com.talnerix.launchers.screens.fragments.best.BestContract;
import com.talnerix.launchers.screens.fragments.themes.categories.CategoriesContract;

public class PerformClickAnimation {


    /**
     * Base step in milliseconds; every timing below is derived from it, so changing it keeps the
     * darken, clear, click order.
     */
    private int delay = 25;


    public PerformClickAnimation(final ImageView image, final CategoryContract.View listener, final LaunchersThemes item) {
        pressTint(image, delay);
        clearTint(image, delay * 2);
        // The extra millisecond puts the callback after the clear, so a screen change in
        // onClickRow starts with the image already untinted.
        clickActions(new Runnable() {
            @Override
            public void run() {
                listener.onClickRow(item);
            }
        }, delay * 2 + 1);
    }

    public PerformClickAnimation(final ImageView image, final BestContract.View listener, final LaunchersThemes item) {
        pressTint(image, delay);
        clearTint(image, delay * 2);
        clickActions(new Runnable() {
            @Override
            public void run() {
                listener.onClickRow(item);
            }
        }, delay * 2 + 1);
    }


    public PerformClickAnimation(final ImageView image, final CategoriesContract.View listener, final CategoriesList item) {
        pressTint(image, delay);
        clearTint(image, delay * 2);
        clickActions(new Runnable() {
            @Override
            public void run() {
                listener.onClickRow(item);
            }
        }, delay * 2 + 1);
    }


    private void pressTint(final ImageView image, int delay) {
        // new Handler() binds to the current thread's Looper, so the constructors must be called
        // on a thread that has one, normally the UI thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Checked when the post runs, not when it is queued, so an image whose drawable
                // was removed during the delay is skipped.
                if (image != null && image.getDrawable() != null) {
                    // The ARGB filter colour is drawn only over the drawable's existing pixels
                    // (SRC_ATOP), so transparent areas stay transparent.
                    image.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                    image.invalidate();
                }
            }
        }, delay);
    }

    /**
     * Undoes the filter set by pressTint on the same drawable.
     */
    private void clearTint(final ImageView image, int delay) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (image != null && image.getDrawable() != null) {
                    image.getDrawable().clearColorFilter();
                    image.invalidate();
                }
            }
        }, delay);
    }

    private void clickActions(Runnable runnable, int delay) {
        new Handler().postDelayed(runnable, delay);
    }
}
