/*
 * Holds no state; each implementing row decides what these two calls change on screen.
 */
package com.dorvator.muhammad.dailyscheduleapp.interfaces;

/**
 * A list row that is told when it is picked up for a drag or swipe and when it is let go.
 */
public interface ItemViewHolderInterface {

    void onItemSelected();

    void onItemClear();
}
