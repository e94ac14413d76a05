package com.talnerix.launchers.retrofit.model;

import java.util.List;

/**
 * One page of themes; count is the total that matched, on every page.
 */
public class LaunchersResponse {
    public int count;
    public List<LaunchersThemes> results;
}
