/*
 * Pairs a fragment with its tab title; both are fixed at construction, so a pager can read them
 * without further setup.
 */
package com.eltezo.businessweek.reader.data.model.other;

import androidx.fragment.app.Fragment;

/**
 * One pager tab: its fragment and title.
 */
public class TabPage {

    private Fragment fragment;
    private String name;

    public TabPage(Fragment fragment, String name) {
        this.fragment = fragment;
        this.name = name;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getName() {
        return name;
    }
}
