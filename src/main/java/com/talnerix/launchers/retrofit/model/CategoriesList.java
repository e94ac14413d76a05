package com.talnerix.launchers.retrofit.model;

import java.io.Serializable;

/**
 * A themes category. Travels to Category as the "category" extra.
 */
public class CategoriesList implements Serializable {
    public int id;
    public String name;
    public boolean is_color;
    public String image_url;
}
