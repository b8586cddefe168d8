package com.bigkoo.pickerview.model;

/**
 * Stand-in for the PickerView library's item interface (not served by any registry here): the
 * text an option shows in the picker.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
