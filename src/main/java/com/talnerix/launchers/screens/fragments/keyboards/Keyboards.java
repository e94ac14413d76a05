/*
 * Keyboards screen fragment that inflates its layout, hands the root view to the inherited setup
 * hook, and forwards its public resume and pause calls to the base class's package-private
 * handlers.
 */
package com.talnerix.launchers.screens.fragments.keyboards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnerix.launchers.R;

public class Keyboards extends KeyboardsBase {
    
    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_keyboards, container, false);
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
