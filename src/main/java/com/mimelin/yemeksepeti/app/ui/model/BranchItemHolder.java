package com.mimelin.yemeksepeti.app.ui.model;

import android.widget.ImageView;
import android.widget.TextView;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

/**
 * A class holding branch elements to cache results of findViewById methods
 *
 */
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class BranchItemHolder {

    /**
     * Filled once when the row view is created and reused as rows recycle.
     */
    @Getter
    private TextView title;
    /**
     * Marks the chosen branch, so its visibility must be reset each time a row is rebound.
     */
    @Getter
    private ImageView selected;

}
