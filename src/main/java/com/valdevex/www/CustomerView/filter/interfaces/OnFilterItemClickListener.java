/*
 * Generic callback that is handed the selected item, typed by DATA.
 */
package com.valdevex.www.CustomerView.filter.interfaces;

public interface OnFilterItemClickListener<DATA> {

    void onItemClick(DATA selectedItem);
}
