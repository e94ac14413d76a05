package com.talnerix.launchers.screens.fragments.best;

import android.app.Activity;
import android.view.View;

import com.talnerix.launchers.retrofit.model.LaunchersThemes;
import com.talnerix.launchers.screens.fragments.common.SlaveAdapter;
import com.talnerix.launchers.utils.PerformClickAnimation;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Adapter for the best list. A tap is handed to PerformClickAnimation together with the listener
 * and the row's theme.
 */
public class BestAdapter extends SlaveAdapter {

    private BestContract.View listener;

    BestAdapter(WeakReference<Activity> activity, List<LaunchersThemes> model, BestContract.View listener) {
        super(activity, model);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final DealsViewHolder mHolder, final int i) {
        // Only type "theme" binds as a theme row. Any other type binds as an ad row.
        if (model.get(i).type.equals("theme")) {
            // common code for fragment_new and adapter
            // parameters: current postion from the list and instance of the view holder
            commonCode(i, mHolder);
            // Set again on every bind, so a reused holder acts on the row it now shows.
            mHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // perform the click operation for the current row
                    new PerformClickAnimation(mHolder.preview, listener, model.get(i));
                }
            });
        } else {
            // common code for fragment and adapter
            // the view holder is part of the parameters
            commonAdsCode(mHolder);
        }
    }
}
