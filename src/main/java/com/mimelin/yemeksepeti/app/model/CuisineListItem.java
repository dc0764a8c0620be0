package com.mimelin.yemeksepeti.app.model;

/**
 * Entry of the cuisine filter list that AppDataManager keeps in memory. No code reads or fills it
 * yet, so it has no members.
 */
public class CuisineListItem {
}
