package com.tortavo.bims.model;

/**
 * Nested field object of Room and RoomOrder (index 3): carries the place id as "id".
 */
public class RoomFieldRequest extends IdHolder {
}
