/*
 * Callback that takes an int position plus two strings, positionTitle and urlValue.
 */
package com.valdevex.www.CustomerView.filter.interfaces;

public interface OnFilterDoneListener {
    void onFilterDone(int position, String positionTitle, String urlValue);
}
