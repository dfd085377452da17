package model;

/**
 * A data model that a presenter registers in its model map.
 */
public interface BaseModel {
}
