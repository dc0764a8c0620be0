package com.mimelin.yemeksepeti.app.ui.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Wrapper class for a cell of basic list view element.
 *
 */
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
@ToString
@EqualsAndHashCode
public class BasicListViewCell {

    /**
     * R.resource integer value of the icon image
     */
    @Setter
    @Getter
    private Integer icon;
    /**
     * R.string integer value of a label
     */
    @Setter
    @Getter
    private Integer label;
    /**
     * This boolean value determines whether to show the disclosure icon or not.
     */
    @Setter
    @Getter
    @Builder.Default
    private boolean disclosure = true;
    /**
     * The listener that should be called when the whole cell is clicked
     */
    @Setter
    @Getter
    private OnCellClickListener listener;

    /**
     * All action methods of this interface are called when the whole list view cell is clicked.
     *
     */
    public interface OnCellClickListener {
        /**
         * Called with no arguments, so a listener that needs the cell must capture it itself.
         */
        void onClick();
    }
}
