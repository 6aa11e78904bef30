/*
 * Holds route data in package-visible fields that are filled through one of three constructors or
 * through setters. Each constructor sets a different subset of fields. Any field a constructor
 * skips stays null, or 0 for count, until its setter is called.
 */
package com.bratedex.polar.moderntrade.TodayRoute.RouteModel;

public class Route {
    String route;
    int count;
    String market_code;
    String column_id,routeId,outlet_name;

    /**
     * Sets only route and count; market_code, routeId, column_id and outlet_name remain null.
     */
    public Route(String route, int count) {
        this.route = route;
        this.count = count;
    }

    /**
     * Overload choice depends on the second argument: an int such as 5 selects this constructor
     * (route first), while a String selects the column-id form below, which takes column_id first.
     */
    public Route(String route, int count, String market_code, String routeId) {
        this.route = route;
        this.count = count;
        this.market_code = market_code;
        this.routeId = routeId;
    }
    /**
     * Count is not a parameter here, so it stays 0; routeId also stays null.
     */
    public Route(String column_id,String route, String market_code, String outlet_name) {
        this.column_id = column_id;
        this.route = route;
        this.market_code = market_code;
        this.outlet_name = outlet_name;
    }

    public String getColumn_id() {
        return column_id;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

    public String getRoute() {
        return route;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setRoute(String route) {
        this.route = route;
    }
    public String getMarket_code() {
        return market_code;
    }

    public void setMarket_code(String market_code) {
        this.market_code = market_code;
    }

    public String getOutlet_name() {
        return outlet_name;
    }

    public void setOutlet_name(String outlet_name) {
        this.outlet_name = outlet_name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }


}
