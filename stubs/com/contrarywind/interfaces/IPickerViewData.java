// Stand-in for Android-PickerView's wheelview (not served here): what a picker row shows.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
