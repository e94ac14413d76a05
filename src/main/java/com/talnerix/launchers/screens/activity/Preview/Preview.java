/*
 * Shows one theme from the intent: a screenshot carousel, its name in the top bar, and a button
 * that opens its store listing. onCreate pulls the package id out of store_link once, and goMarket
 * builds a market URI from it. If no app handles that URI, goMarket falls back to the Play Store
 * web page.
 */
package com.talnerix.launchers.screens.activity.Preview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnerix.launchers.R;
import com.talnerix.launchers.retrofit.model.LaunchersThemes;

public class Preview extends AppCompatActivity implements View.OnClickListener{

    private LaunchersThemes model;
    private String myThemeStoreLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        // The intent must carry a serialized LaunchersThemes under "launcher", as
        // Category.onClickRow sends it.
        model = (LaunchersThemes) getIntent().getSerializableExtra("launcher");

        findViewById(R.id.containerCarousel).setVisibility(View.VISIBLE);
        ((RelativeLayout) findViewById(R.id.containerCarousel)).addView(new PreviewCarousel(model.screenshots, this).startEngine());

        findViewById(R.id.barImage).setOnClickListener(this);
        ((TextView) findViewById(R.id.barTitle)).setText(model.name);
        findViewById(R.id.buttonBottom).setOnClickListener(this);

        // Example: "details?id=a.b&hl=en" loses "&hl=en", splits on "=" into exactly two parts and
        // yields "a.b". A link with no "=" or with several yields an empty id.
        myThemeStoreLink = model.store_link.replace("&hl=en", "");
        myThemeStoreLink = myThemeStoreLink.split("=").length == 2 ? myThemeStoreLink.split("=")[1] : "";
        // If exactly one space remains, only the text before it is kept, so "a.b x" becomes "a.b".
        // With two or more spaces the text is kept whole.
        myThemeStoreLink = myThemeStoreLink.split(" ").length == 2 ? myThemeStoreLink.split(" ")[0] : myThemeStoreLink;
    }

    public void onClick(View view){
        if (view.getId() == R.id.barImage)
            super.onBackPressed();
        else if ( view.getId() == R.id.buttonBottom )
            goMarket();
    }

    private void goMarket() {
        Uri uri = Uri.parse("market://details?id=" + myThemeStoreLink);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen off the back stack once the user leaves it.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + myThemeStoreLink)));
        }
    }
}
