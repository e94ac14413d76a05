package com.talnerix.launchers.screens.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.talnerix.launchers.MainApplication;

public class MainActivityBase extends AppCompatActivity {

    /**
     * The application, whose pool every screen's load is queued on.
     */
    public static MainApplication mainApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainApplication = (MainApplication) getApplication();
    }
}
