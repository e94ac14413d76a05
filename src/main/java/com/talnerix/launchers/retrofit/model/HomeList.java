/*
 * Gson target for one entry of the home reply, holding its internal ads.
 */
package com.talnerix.launchers.retrofit.model;

import java.util.List;

public class HomeList {
    public List<InternalAds> account_internal_ads;
}
