/*
 * Holds a province name with its cities, each city keeping its area names as plain strings, and
 * hands the province name to the picker library as the row label.
 */
package com.ixsator.webview.moudle;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/** A province from assets/province_data.json, with its cities and districts. */
public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    /**
     * Named getCityList though the field is city; it returns that list itself, or null if none was
     * set.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    /**
     * The picker library calls this for the text of each row, so the row shows the province name.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
