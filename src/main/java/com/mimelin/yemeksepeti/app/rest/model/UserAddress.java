/*
 * Holds one delivery address as a mutable bean that the client can fill field by field before
 * sending it, or read back from a reply. Every field has a setter and most have a getter. Nothing
 * here checks a value, so any string or int a caller passes is stored as given.
 */
package com.mimelin.yemeksepeti.app.rest.model;

/**
 * Delivery address of the user. The address type indexes the address_types array (0 home,
 * 1 office, 2 campus, 3 other); the region is the area, or the campus of a campus address.
 */
public class UserAddress {

    private String addressId;
    private String addressName;
    /**
     * An int defaults to 0, so an address built without calling setAddressType reads back as type
     * 0.
     */
    private int addressType;
    private String firstName;
    private String lastName;
    private String email;
    private String telephoneNumber;
    private String mobileTelephoneNumber;
    /**
     * regionId and regionName describe the same region, but nothing ties them together: a caller
     * that changes one must set the other to match.
     */
    private String regionId;
    private String regionName;
    private String city;
    private String addressLine1;
    private String description;
    private String organization;
    private String channelName;

    /**
     * Until a setter runs, its String field is null, and the matching getter returns null.
     */
    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    /**
     * No range check is made, so a value outside the address_types indexes is stored as it is.
     */
    public void setAddressType(int addressType) {
        this.addressType = addressType;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

    public void setMobileTelephoneNumber(String mobileTelephoneNumber) {
        this.mobileTelephoneNumber = mobileTelephoneNumber;
    }

    /**
     * The id is stored as given; the code that builds the address chooses whether it is an area id
     * or a campus id.
     */
    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * Each getter returns the stored field as it is, with no default filled in for a field that
     * was never set.
     */
    public String getAddressId() {
        return addressId;
    }

    public String getAddressName() {
        return addressName;
    }

    public int getAddressType() {
        return addressType;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public String getMobileTelephoneNumber() {
        return mobileTelephoneNumber;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getCity() {
        return city;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getDescription() {
        return description;
    }

    public String getOrganization() {
        return organization;
    }
}
