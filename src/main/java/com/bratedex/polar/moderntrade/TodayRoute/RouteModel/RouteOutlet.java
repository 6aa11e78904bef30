/*
 * Holds one outlet on a route as strings, filled by three constructors of increasing width plus
 * setters. The two-argument constructor sets only route name and outlet code. The three-argument
 * one adds the column id. The eleven-argument one also fills status, cooler, grade, sub-route,
 * category and promotion fields. Market code, outlet name, pcs and ctn are set by no constructor
 * and are only reachable through setters.
 */
package com.bratedex.polar.moderntrade.TodayRoute.RouteModel;

public class RouteOutlet {



    /**
     * Leaves every field except columnId, routeName and outletCode null.
     */
    public RouteOutlet(String column_id,String route, String code) {
        this.columnId = column_id;
        this.routeName = route;
        this.outletCode = code;

    }



    /**
     * Same as the three-argument form but without columnId, which stays null.
     */
    public RouteOutlet(String route, String code) {
        this.routeName = route;
        this.outletCode = code;

    }

    /**
     * All parameters are positional Strings, so swapped arguments compile silently. The visicooler
     * argument is stored in vesicular, and categoryName is stored in outletCategoryName; getters
     * use the field names, not these parameter names.
     */
    public RouteOutlet(String column_id,String route, String code,  String nostaus, String visicooler, String grade_id, String sub_route, String categoryName, String gradeName, String promoRetailId, String outletCategoryId) {
        this.columnId = column_id;
        this.routeName = route;
        this.outletCode = code;
        this.nostaus = nostaus;
        this.vesicular = visicooler;
        this.gradeId = grade_id;
        this.subRoute = sub_route;
        this.outletCategoryName = categoryName;
        this.gradeName =gradeName;
        this.promoRetailId = promoRetailId;
        this.outletCategoryId = outletCategoryId;
    }

    /**
     * Declared after the constructors, which Java allows; with no initializers, each starts as
     * null before a constructor or setter assigns it.
     */
    private String columnId,routeName, marketCode, outletName, outletCode, nostaus, pcs, ctn, vesicular, gradeId, subRoute,
            outletCategoryName,gradeName,promoRetailId,outletCategoryId,noOrder;

    public String getPromoRetailId() {
        return promoRetailId;
    }

    public void setPromoRetailId(String promoRetailId) {
        this.promoRetailId = promoRetailId;
    }



    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getOutletCategoryId() {
        return outletCategoryId;
    }

    public void setOutletCategoryId(String outletCategoryId) {
        this.outletCategoryId = outletCategoryId;
    }

    public String getOutletCategoryName() {
        return outletCategoryName;
    }

    public void setOutletCategoryName(String outletCategoryName) {
        this.outletCategoryName = outletCategoryName;
    }



    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getMarketCode() {
        return marketCode;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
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

    public String getNostaus() {
        return nostaus;
    }

    public void setNostaus(String nostaus) {
        this.nostaus = nostaus;
    }

    public String getPcs() {
        return pcs;
    }

    public void setPcs(String pcs) {
        this.pcs = pcs;
    }

    public String getCtn() {
        return ctn;
    }

    public void setCtn(String ctn) {
        this.ctn = ctn;
    }

    public String getVesicular() {
        return vesicular;
    }

    public void setVesicular(String vesicular) {
        this.vesicular = vesicular;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getSubRoute() {
        return subRoute;
    }

    public void setSubRoute(String subRoute) {
        this.subRoute = subRoute;
    }
}
