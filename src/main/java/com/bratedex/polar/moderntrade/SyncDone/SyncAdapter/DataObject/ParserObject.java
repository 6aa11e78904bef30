/*
 * Groups small holder classes for synced data, each setting its public final fields once in its
 * constructor so an instance cannot change after it is built. Sku and Brand key on a long
 * column_id, while TodaysRoute and the one-field classes carry column_id as a String. ImageSync is
 * the type ImageSyncModel builds from unsynced image capture rows and keys by image name. No class
 * here holds behaviour beyond storing and returning values.
 */
package com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.DataObject;

public class ParserObject {
    /**
     * Both column_id and skuId are long, so callers must parse any textual id before constructing.
     */
    public static class Sku {
        public final long column_id;
        public final long skuId;
        public final String skuName;

        public Sku(long column_id, long skuId, String skuName) {
            this.column_id = column_id;
            this.skuId = skuId;
            this.skuName = skuName;
        }
    }

    /**
     * brandImage is stored as given; this class neither loads nor checks it.
     */
    public static class Brand {
        public final long column_id;
        public final long brandId;
        public final String brandName;
        public final String brandImage;

        public Brand(long column_id, long brandId, String brandName, String brandImage) {
            this.column_id = column_id;
            this.brandId = brandId;
            this.brandName = brandName;
            this.brandImage = brandImage;
        }
    }



    /**
     * Holds one outlet entry of a route: the route, section and outlet ids with their names, plus
     * location and contact fields.
     */
    public static class TodaysRoute {
        public final String column_id;
        public final String date;
        public final long sr_id;
        public final long route_id;
        public final String route_name;
        public final long section_id;
        public final String section_name;
        public final long outlet_id;
        public final String outlet_name;
        /**
         * lat and lon are declared long, so they hold whole numbers only; any fractional part is
         * lost before a value reaches this field.
         */
        public final long lat;
        public final long lon;
        public final String address;
        public final String mobile_no;

        public TodaysRoute(String column_id, String date, long sr_id, long route_id, String route_name, long section_id, String section_name, long outlet_id, String outlet_name, long lat, long lon, String address, String mobile_no) {

            this.column_id = column_id;
            this.date = date;
            this.sr_id = sr_id;
            this.route_id = route_id;
            this.route_name = route_name;
            this.section_id = section_id;
            this.section_name = section_name;
            this.outlet_id = outlet_id;
            this.outlet_name = outlet_name;
            this.lat = lat;
            this.lon = lon;
            this.address = address;
            this.mobile_no = mobile_no;
        }
    }

    /**
     * OrderException, MarketReturnReason, SalesOrderHistory, SalesOrderLineHistory, TodayzTarget
     * and DistributionHouseVerify each wrap a single String column_id and nothing else.
     */
    public static class OrderException {
        public final String column_id;

        public OrderException(String column_id) {
            this.column_id = column_id;
        }
    }

    public static class MarketReturnReason {
        public final String column_id;

        public MarketReturnReason(String column_id) {
            this.column_id = column_id;
        }
    }

    public static class SalesOrderHistory {

        public final String column_id;

        public SalesOrderHistory(String column_id) {
            this.column_id = column_id;
        }
    }

    public static class SalesOrderLineHistory {

        public final String column_id;

        public SalesOrderLineHistory(String column_id) {
            this.column_id = column_id;
        }
    }


    public static class TodayzTarget {

        public final String column_id;

        public TodayzTarget(String column_id) {
            this.column_id = column_id;
        }
    }


    public static class DistributionHouseVerify {

        public final String column_id;

        public DistributionHouseVerify(String column_id) {
            this.column_id = column_id;
        }
    }
    /**
     * The fields are public as well as exposed through getters, so either access path returns the
     * same values.
     */
    public static class ImageSync {

        public final String imageName;
        public final String imagePath;

        public ImageSync(String imageName, String imagePath) {
            this.imageName = imageName;
            this.imagePath = imagePath;
        }

        public String getImageName() {
            return imageName;
        }

        public String getImagePath() {
            return imagePath;
        }
    }

}
