/*
 * Assigns each bindable name a distinct integer id from 0 to 7, with _all taking 0.
 */
package com.eltezo.businessweek.reader;

public class BR {
    public static final int _all = 0;
    public static final int coin = 1;
    public static final int copywritingTitle = 2;
    public static final int mainViewModel = 3;
    public static final int podcast = 4;
    public static final int product = 5;
    public static final int share = 6;
    public static final int viewModel = 7;
}
