/**
 * Stand-in for the unserved fule.com.mywheelview address-wheel library: a bottom dialog with
 * three linked wheels (NumberPickers): province, then that province's cities, then that city's
 * areas. "确定" hands the three names to the OnAddressChangeListener, "取消" closes it.
 */
package fule.com.mywheelview.weight.wheel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import fule.com.mywheelview.bean.ProvinceEntity;

public class ChooseAddressWheel {

    private final Activity context;
    private OnAddressChangeListener onAddressChangeListener;
    private List<ProvinceEntity> provinces = new ArrayList<>();
    private String defaultProvince, defaultCity, defaultArea;

    public ChooseAddressWheel(Activity context) {
        this.context = context;
    }

    public void setOnAddressChangeListener(OnAddressChangeListener onAddressChangeListener) {
        this.onAddressChangeListener = onAddressChangeListener;
    }

    public void setProvince(List<ProvinceEntity> provinces) {
        this.provinces = provinces;
    }

    /** The names the wheels start on (each one where it exists). */
    public void defaultValue(String province, String city, String area) {
        defaultProvince = province;
        defaultCity = city;
        defaultArea = area;
    }

    /** Opens the wheels at the bottom of the screen; {@code anchor} is the view that was tapped. */
    public void show(View anchor) {
        final NumberPicker provinceWheel = new NumberPicker(context);
        final NumberPicker cityWheel = new NumberPicker(context);
        final NumberPicker areaWheel = new NumberPicker(context);
        LinearLayout row = new LinearLayout(context);
        for (NumberPicker wheel : new NumberPicker[]{provinceWheel, cityWheel, areaWheel}) {
            wheel.setWrapSelectorWheel(false);
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        fill(provinceWheel, names(provinces), defaultProvince);
        fill(cityWheel, names(cities(provinceWheel.getValue())), defaultCity);
        fill(areaWheel, names(areas(provinceWheel.getValue(), cityWheel.getValue())), defaultArea);
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(cityWheel, names(cities(newVal)), null);
                fill(areaWheel, names(areas(newVal, 0)), null);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(areaWheel, names(areas(provinceWheel.getValue(), newVal)), null);
            }
        });
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (onAddressChangeListener != null && !provinces.isEmpty()) {
                            onAddressChangeListener.onAddressChange(provinceWheel.getDisplayedValues()[provinceWheel.getValue()],
                                    cityWheel.getDisplayedValues()[cityWheel.getValue()],
                                    areaWheel.getDisplayedValues()[areaWheel.getValue()]);
                        }
                    }
                })
                .create();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    private List<ProvinceEntity.CityEntity> cities(int province) {
        List<ProvinceEntity.CityEntity> list = province < provinces.size() ? provinces.get(province).City : null;
        return list != null ? list : new ArrayList<ProvinceEntity.CityEntity>();
    }

    private List<ProvinceEntity.AreaEntity> areas(int province, int city) {
        List<ProvinceEntity.CityEntity> cities = cities(province);
        List<ProvinceEntity.AreaEntity> list = city < cities.size() ? cities.get(city).Area : null;
        return list != null ? list : new ArrayList<ProvinceEntity.AreaEntity>();
    }

    private static String[] names(List<?> items) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            Object item = items.get(i);
            names[i] = item instanceof ProvinceEntity ? ((ProvinceEntity) item).Name
                    : item instanceof ProvinceEntity.CityEntity ? ((ProvinceEntity.CityEntity) item).Name
                    : ((ProvinceEntity.AreaEntity) item).Name;
        }
        return names.length > 0 ? names : new String[]{""};
    }

    /** Puts the names on the wheel and turns it to {@code selected} when present, else to the first. */
    private static void fill(NumberPicker wheel, String[] names, String selected) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        int index = 0;
        for (int i = 0; i < names.length; i++) {
            if (selected != null && selected.equals(names[i])) index = i;
        }
        wheel.setValue(index);
    }
}
