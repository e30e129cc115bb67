/** Stand-in for the unserved fule.com.mywheelview address-wheel library: receives the confirmed province, city and area names. */
package fule.com.mywheelview.weight.wheel;

public interface OnAddressChangeListener {
    void onAddressChange(String province, String city, String area);
}
