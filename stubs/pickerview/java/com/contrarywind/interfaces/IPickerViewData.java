// Stand-in for PickerView's IPickerViewData (com.contrarywind.interfaces), written from the app's callers.
package com.contrarywind.interfaces;

/** An item that tells the picker wheel the text to show for it. */
public interface IPickerViewData {
    String getPickerViewText();
}
