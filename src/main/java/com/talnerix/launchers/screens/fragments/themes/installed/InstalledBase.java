/*
 * Lifecycle hooks for the installed-themes screen: resume re-runs the inherited preInitialization,
 * pause clears isPreviewShowing, and the view hooks are empty.
 */
package com.talnerix.launchers.screens.fragments.themes.installed;

import android.view.View;

import com.talnerix.launchers.screens.fragments.common.SlaveFragment;

public class InstalledBase extends SlaveFragment{

    protected void fetchViewsAndInits(View rootView) {}

    void onCustomResumeCode(){
          preInitialization(this);
    }

    void onCustomPauseCode() {isPreviewShowing=false;}

    public void initializations() {}

}
