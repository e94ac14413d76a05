/*
 * Shows the privacy policy page in a WebView, with a back arrow in the top bar. Views are bound
 * once in onCreate, while WebView settings and the page load are applied in onResume. Because of
 * that split, the page is loaded again every time the activity comes back to the foreground.
 */
package com.talnerix.launchers.screens.activity.Privacy;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.talnerix.launchers.R;

public class Privacy extends AppCompatActivity implements View.OnClickListener{

    private WebView myWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        fetchViewsAndInits();
    }

    private void fetchViewsAndInits(){
        myWeb = (WebView) findViewById(R.id.myWeb);
        findViewById(R.id.barImage).setOnClickListener(this);
        ((TextView) findViewById(R.id.barTitle)).setText(R.string.privacy);
    }

    @Override
    public void onResume() {
        super.onResume();
        // JavaScript is enabled, and the wide viewport with overview mode fits the page to the
        // screen width. Pinch zoom is allowed while the on-screen zoom buttons stay hidden.
        WebSettings webSettings = myWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        myWeb.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        myWeb.getSettings().setLoadWithOverviewMode(true);
        myWeb.getSettings().setUseWideViewPort(true);
        myWeb.getSettings().setBuiltInZoomControls(true);
        myWeb.getSettings().setDisplayZoomControls(false);

        // Runs on every resume, so returning to this screen reloads the page from the top.
        myWeb.loadUrl("http://www.privacy-host.example/protocol/launcher-theme/privacy.html");
    }

    @Override
    public void onClick(View view) {
        if ( view.getId() == R.id.barImage )
            super.onBackPressed();
    }
}
