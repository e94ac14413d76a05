package com.talnerix.launchers.retrofit.model;

import java.io.Serializable;
import java.util.List;

/**
 * A theme, or an ad slot when type is not "theme". Travels to Preview as the "launcher" extra.
 */
public class LaunchersThemes implements Serializable {
    public String type;
    public String icon;
    public String name;
    public List<String> screenshots;
    public String store_link;
}
