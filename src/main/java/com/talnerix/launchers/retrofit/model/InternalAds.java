package com.talnerix.launchers.retrofit.model;

/**
 * A home ad: text carries its place (type_banner, type_icon or type_normal), destination_url its
 * store page.
 */
public class InternalAds {
    public String text;
    public String image;
    public String destination_url;
}
