package com.mimelin.yemeksepeti.app.rest.model;

/**
 * Area of the catalog that a user or an address belongs to. It adds the area type, the slug and
 * setters to FastArea's id and name, so areas can also be built on the client side. A null id
 * marks the "no selection" placeholder.
 */
public class Area extends FastArea {

    private String areaType;
    private String slug;

    /**
     * Writes FastArea's inherited id directly; setting it to null turns this area into the
     * no-selection placeholder.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAreaType(String areaType) {
        this.areaType = areaType;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }
}
