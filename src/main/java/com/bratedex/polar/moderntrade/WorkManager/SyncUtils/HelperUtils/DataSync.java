package com.bratedex.polar.moderntrade.WorkManager.SyncUtils.HelperUtils;

/**
 * Attributes of one sync service as listed in an asset service list: its url (relative to the
 * server address), http method, table, unique and update columns, where condition and name.
 */
public class DataSync {

    private final String serviceUrl;
    private final String httpMethod;
    private String tableName;
    private final String uniqueColumn;
    private String whereCondition;
    private String updateColumn;
    private String serviceName;

    /**
     * A download service.
     */
    public DataSync(String serviceUrl, String httpMethod, String uniqueColumn, String whereCondition) {
        this.serviceUrl = serviceUrl;
        this.httpMethod = httpMethod;
        this.uniqueColumn = uniqueColumn;
        this.whereCondition = whereCondition;
    }

    /**
     * An upload service.
     */
    public DataSync(String serviceUrl, String httpMethod, String tableName, String uniqueColumn, String updateColumn) {
        this.serviceUrl = serviceUrl;
        this.httpMethod = httpMethod;
        this.tableName = tableName;
        this.uniqueColumn = uniqueColumn;
        this.updateColumn = updateColumn;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public String getTableName() {
        return tableName;
    }

    public String getUniqueColumn() {
        return uniqueColumn;
    }

    public String getWhereCondition() {
        return whereCondition;
    }

    public String getUpdateColumn() {
        return updateColumn;
    }
}
