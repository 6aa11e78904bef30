package com.bratedex.polar.moderntrade.Outlet.Model;

/**
 * One outlet row of the party-outlet, PDF or no-order outlet table. Fields not read from the row
 * stay null.
 */
public class Outlet {

    private String name;
    private String code;
    private String owner_name;
    private String ownerMobile;
    private String address;
    private String outletId;
    private String spa_id;
    private String party_id;
    private String party_name;
    private String fridge_type_id;
    private String fridge_type;
    private String category_1;
    private String category_2;
    private String is_verified;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The outlet name, the same value as getName.
     */
    public String getOutletName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getOwnerMobile() {
        return ownerMobile;
    }

    public void setOwnerMobile(String ownerMobile) {
        this.ownerMobile = ownerMobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOutletId() {
        return outletId;
    }

    public void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    public void setSpa_id(String spa_id) {
        this.spa_id = spa_id;
    }

    public void setParty_id(String party_id) {
        this.party_id = party_id;
    }

    public String getParty_name() {
        return party_name;
    }

    public void setParty_name(String party_name) {
        this.party_name = party_name;
    }

    public String getFridge_type_id() {
        return fridge_type_id;
    }

    public void setFridge_type_id(String fridge_type_id) {
        this.fridge_type_id = fridge_type_id;
    }

    public void setFridge_type(String fridge_type) {
        this.fridge_type = fridge_type;
    }

    public String getCategory_1() {
        return category_1;
    }

    public void setCategory_1(String category_1) {
        this.category_1 = category_1;
    }

    public void setCategory_2(String category_2) {
        this.category_2 = category_2;
    }

    public void setIs_verified(String is_verified) {
        this.is_verified = is_verified;
    }
}
