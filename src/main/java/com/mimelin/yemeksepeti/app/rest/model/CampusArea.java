package com.mimelin.yemeksepeti.app.rest.model;

/**
 * Campus picked in place of an area for a campus address; its id is used as the address region
 * id. The reply carries only Id and Name.
 */
public class CampusArea extends Area {
}
