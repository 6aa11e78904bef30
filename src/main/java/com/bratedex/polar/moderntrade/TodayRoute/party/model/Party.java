package com.bratedex.polar.moderntrade.TodayRoute.party.model;

/**
 * A party-outlet row as listed on the party/outlet screens. It is also stored as Gson JSON in
 * EmployeeDetails' party data and read back from there, so the field names are its JSON keys.
 * visibilityStatus is 1 while the party's outlet list is expanded.
 */
public class Party {

    private int partyId;
    private String partyName;
    private int columnId;
    private String name;
    private String address;
    private String code;
    private String ownerName;
    private String fridgeTypeId;
    private String fridgeType;
    private String lat;
    private String lon;
    private String orderStatus;
    private int visibilityStatus;
    private int isVerified;

    public int getPartyId() {
        return partyId;
    }

    public void setPartyId(int partyId) {
        this.partyId = partyId;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public int getColumnId() {
        return columnId;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setFridgeTypeId(String fridgeTypeId) {
        this.fridgeTypeId = fridgeTypeId;
    }

    public String getFridgeType() {
        return fridgeType;
    }

    public void setFridgeType(String fridgeType) {
        this.fridgeType = fridgeType;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getVisibilityStatus() {
        return visibilityStatus;
    }

    public void setVisibilityStatus(int visibilityStatus) {
        this.visibilityStatus = visibilityStatus;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }
}
