/*
 * Replacement for com.contrarywind.interfaces.IPickerViewData (Android-PickerView / wheelview, not
 * served by any registry here) under the obfuscated name c.c.b.a_2: an item that gives the picker
 * its text.
 */
package c.c.b;

public interface a_2 {
    String getPickerViewText();
}
