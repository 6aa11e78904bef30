/*
 * Plain mutable holder for one outlet's name, code, owner, owner mobile and address. It has a
 * no-argument constructor for filling field by field with setters and a full constructor that sets
 * all five at once. Each getter returns the field exactly as stored, so a field that was never set
 * comes back null.
 */
package com.bratedex.polar.moderntrade.NoOrderOutlet;

public class NoOrderOutlet {
    private String outletName, outletCode, outletOwner, ownerMobile, outletAddress;

    public NoOrderOutlet(){

    }
    /**
     * The fourth argument is named outletMobile, but it is stored in ownerMobile and read back
     * through getOwnerMobile.
     */
    public NoOrderOutlet(String outletName, String outletCode, String outletOwner, String outletMobile, String outletAddress) {
        this.outletName = outletName;
        this.outletCode = outletCode;
        this.outletOwner = outletOwner;
        this.ownerMobile = outletMobile;
        this.outletAddress = outletAddress;
    }

    public String getOutletName() {
        return outletName;
    }

    public void setOutletName(String outletName) {
        this.outletName = outletName;
    }

    public String getOutletCode() {
        return outletCode;
    }

    public void setOutletCode(String outletCode) {
        this.outletCode = outletCode;
    }

    public String getOutletOwner() {
        return outletOwner;
    }

    public void setOutletOwner(String outletOwner) {
        this.outletOwner = outletOwner;
    }

    public String getOwnerMobile() {
        return ownerMobile;
    }

    public void setOwnerMobile(String ownerMobile) {
        this.ownerMobile = ownerMobile;
    }

    public String getOutletAddress() {
        return outletAddress;
    }

    public void setOutletAddress(String outletAddress) {
        this.outletAddress = outletAddress;
    }
}
