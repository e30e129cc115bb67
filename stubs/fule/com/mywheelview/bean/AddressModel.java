/** Stand-in for the unserved fule.com.mywheelview address-wheel library: the root of assets/address.txt ({"Result": {...}}). */
package fule.com.mywheelview.bean;

public class AddressModel {
    public AddressDetailsEntity Result;
}
