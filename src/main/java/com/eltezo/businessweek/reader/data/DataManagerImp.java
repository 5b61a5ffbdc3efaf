/*
 * Extends the API client contract with a Context getter, so one DataManager object can serve both.
 */
package com.eltezo.businessweek.reader.data;

import android.content.Context;

import com.eltezo.businessweek.reader.connect.ApiClientImp;

/**
 * DataManagerImp isolate DataManager
 */
public interface DataManagerImp extends ApiClientImp {

    Context getContext();

}
