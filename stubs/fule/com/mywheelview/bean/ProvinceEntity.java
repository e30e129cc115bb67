/** Stand-in for the unserved fule.com.mywheelview address-wheel library: a province with its cities, each with its areas. */
package fule.com.mywheelview.bean;

import java.util.List;

public class ProvinceEntity {
    public String Name;
    public List<CityEntity> City;

    public static class CityEntity {
        public String Name;
        public List<AreaEntity> Area;
    }

    public static class AreaEntity {
        public String Name;
    }
}
