/*
 * Three-level region tree in which each province holds cities and each city holds area names.
 * Because it implements IPickerViewData, getPickerViewText returns the province name for picker
 * display.
 */
package com.lanrerio.comic.data.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class ProvinceBean implements IPickerViewData {

    private String name;

    /**
     * The field is named city but is reached through getCityList and setCityList, which read and
     * write this same list reference.
     */
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public void setCityList(List<CityBean> cityList) {
        this.city = cityList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class CityBean {
        private String name;
        /**
         * Areas are bare Strings, unlike provinces and cities, which are objects.
         */
        private List<String> area;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
