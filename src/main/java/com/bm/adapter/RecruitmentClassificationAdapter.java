package com.bm.adapter;

import android.app.Activity;

/**
 * RecruitmentActivity constructs it but never fills or attaches it, so it stays empty.
 */
public class RecruitmentClassificationAdapter extends CityListAdapter {

    public RecruitmentClassificationAdapter(Activity activity) {
        super(activity);
    }
}
