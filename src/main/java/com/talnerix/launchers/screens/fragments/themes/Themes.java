/*
 * Shows the Themes screen by inflating its layout and passing the root to the base class's setup.
 * The custom resume and pause that MainActivity forwards go straight to the base code.
 */
package com.talnerix.launchers.screens.fragments.themes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnerix.launchers.R;

public class Themes extends ThemeBase {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_themes, container, false);
        fetchViewsAndInits(rootView);

        return rootView;
    }

    public void onCustomResume() {
        onCustomResumeCode();
    }

    public void onCustomPause() {
        onCustomPauseCode();
    }
}
