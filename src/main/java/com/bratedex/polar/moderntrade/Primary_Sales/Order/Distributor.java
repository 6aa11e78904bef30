package com.bratedex.polar.moderntrade.Primary_Sales.Order;

/**
 * One DB house (distributor) with its warehouse manager's two contact numbers.
 */
public class Distributor {

    private final String id;
    private final String name;
    private final String address;
    private final String primaryMobileNo;
    private final String secondaryMobileNo;

    public Distributor(String id, String name, String address, String primaryMobileNo, String secondaryMobileNo) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.primaryMobileNo = primaryMobileNo;
        this.secondaryMobileNo = secondaryMobileNo;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrimaryMobileNo() {
        return primaryMobileNo;
    }

    public String getSecondaryMobileNo() {
        return secondaryMobileNo;
    }
}
