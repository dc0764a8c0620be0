package com.mimelin.yemeksepeti.app.ui.model;

import android.widget.ImageView;
import android.widget.TextView;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

/**
 * A class holding all list view cell content to cache results of findViewById methods
 *
 */
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class BasicListViewCellHolder {

    /**
     * Null when the cell layout has no label view, so callers must check before use.
     */
    @Getter
    private TextView label;
    @Getter
    private ImageView icon;
    @Getter
    private ImageView disclosure;

}
