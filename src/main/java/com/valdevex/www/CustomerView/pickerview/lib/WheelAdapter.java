package com.valdevex.www.CustomerView.pickerview.lib;

/**
 * Supplies the wheel's items as strings, addressed by index.
 */
public interface WheelAdapter {

    /**
     * Gets the wheel item at the given index.
	 * @return the item
     */
    String getItem(int index);

    /**
     * Get items count
	 * @return the count of wheel items
     */
    int getItemsCount();

	int getMaximumLength();
}
