/*
 * Holds a column id, an image string and an element name, all set by the constructor and
 * replaceable through setters.
 */
package com.bratedex.polar.moderntrade.TodayRoute.RouteModel;

public class SingleSku {
    /**
     * Package-visible fields can be read or changed directly by classes in this package without
     * going through the setters.
     */
    String columnId,image,ElementName;

    public SingleSku(String columnId, String image, String elementName) {
        this.columnId = columnId;
        this.image = image;
        ElementName = elementName;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getElementName() {
        return ElementName;
    }

    public void setElementName(String elementName) {
        ElementName = elementName;
    }
}
