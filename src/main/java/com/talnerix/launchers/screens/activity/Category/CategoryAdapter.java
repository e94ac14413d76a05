/*
 * Binds category rows on top of SlaveAdapter's shared list: rows whose type is "theme" get the
 * common binding plus a click handler, and every other row gets the ad binding. The click runs
 * PerformClickAnimation on the preview image with the listener and the tapped item.
 */
package com.talnerix.launchers.screens.activity.Category;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.talnerix.launchers.retrofit.model.LaunchersThemes;
import com.talnerix.launchers.screens.fragments.common.SlaveAdapter;
import com.talnerix.launchers.utils.PerformClickAnimation;

import java.lang.ref.WeakReference;
import java.util.List;

public class CategoryAdapter extends SlaveAdapter {

    private CategoryContract.View listener;

    CategoryAdapter(WeakReference<Activity> activity, List<LaunchersThemes> model, CategoryContract.View listener) {
        super(activity, model);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final DealsViewHolder mHolder, final int i) {
        // A null type on any item throws here.
        if (model.get(i).type.equals("theme")) {
            commonCode(i, mHolder);
            mHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("adapter_listener", String.valueOf(listener));
                    // The item is looked up when the click happens, using the position captured at
                    // bind time.
                    new PerformClickAnimation(mHolder.preview, listener, model.get(i));
                }
            });
        } else
            commonAdsCode(mHolder);
    }
}
