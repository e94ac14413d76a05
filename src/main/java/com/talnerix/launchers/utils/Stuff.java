/*
 * Static helpers for the app: opening a store page for a package, pulling a package id out of a
 * store URL, reading a text asset whole, and keeping per-key agreement flags in the default
 * SharedPreferences. The methods share no state; the agree getter and setter meet only through the
 * key built as "agree" plus the caller's suffix.
 */
package com.talnerix.launchers.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Stuff {

    public static void marketGooglePlayRedirect(Context mContext, String appPackageName) {
        // The market: scheme is tried first, and when no app handles it the catch opens the same
        // listing as a web URL instead.
        try {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            Log.d("sms_market", "market://details?id=" + appPackageName);
        } catch (ActivityNotFoundException anfe) {
            Log.d("sms_market", "https://play.google.com/store/apps/details?id=" + appPackageName);
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));

        }
    }

    public static String getPackageNameFromAllUrl(String url){
        String string = "";
        String domainName = url.replace("&hl=en","");
        String domainName2= "";
        // A URL with no "=" or with several leaves domainName2 empty, so the method returns an
        // empty string.
        if(domainName.split("=").length == 2){
            domainName2 = domainName.split("=")[1];
        }
        // When exactly one space follows the id, as in "com.x.y extra", only the part before it is
        // kept.
        if(domainName2.split(" ").length == 2){
            string = domainName2.split(" ")[0];
        } else {
            string = domainName2;
        }

        return string;
    }

    public static String loadAssetTextAsString(Context context, String name) {
        BufferedReader in = null;
        try {
            StringBuilder buf = new StringBuilder();
            InputStream is = context.getAssets().open(name);
            in = new BufferedReader(new InputStreamReader(is));

            String str;
            // A newline goes only between lines, so the text is rejoined without a trailing line
            // break.
            boolean isFirst = true;
            while ((str = in.readLine()) != null) {
                if (isFirst)
                    isFirst = false;
                else
                    buf.append('\n');
                buf.append(str);
            }
            return buf.toString();
        } catch (IOException e) {
            Log.d("testache", "Error opening asset " + name);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.d("testache", "Error closing asset " + name);
                }
            }
        }

        // Reached only after an IOException, so callers get null rather than partial text.
        return null;
    }


    public static boolean getAgree(Context context, String agreePrefSTR) {
        // A key that was never set reads as false.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("agree" + agreePrefSTR, false);
    }

    public static void setAgree(Context context, String agreePrefSTR, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putBoolean("agree" + agreePrefSTR, value).apply();
    }

}
