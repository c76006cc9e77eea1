/*
 * Replacement for com.contrarywind.interfaces.IPickerViewData (Android-PickerView / wheelview, not
 * served by any registry here): an item that gives the picker its text.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
