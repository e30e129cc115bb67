/**
 * Stand-in for the unserved fule.com.mywheelview address-wheel library: the default province,
 * city and area names and the province list of assets/address.txt.
 */
package fule.com.mywheelview.bean;

import java.util.List;

public class AddressDetailsEntity {
    public String Province;
    public String City;
    public String Area;
    public ProvinceItemsEntity ProvinceItems;

    public static class ProvinceItemsEntity {
        public List<ProvinceEntity> Province;
    }
}
