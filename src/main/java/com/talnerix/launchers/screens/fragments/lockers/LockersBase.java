/*
 * Lockers base where view setup and initializations do nothing. Resume re-runs the inherited
 * preInitialization with this fragment, and pause clears the inherited preview-showing flag.
 */
package com.talnerix.launchers.screens.fragments.lockers;

import android.view.View;

import com.talnerix.launchers.screens.fragments.common.SlaveFragment;

public class LockersBase extends SlaveFragment {

    protected void fetchViewsAndInits(View rootView) {

    }

    public void initializations() {

    }


    void onCustomResumeCode(){
        preInitialization(this);
    }

    void onCustomPauseCode(){
        isPreviewShowing = false;
    }
}
