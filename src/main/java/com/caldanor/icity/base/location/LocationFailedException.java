package com.caldanor.icity.base.location;

/**
 * The location client answered without a location.
 */
public class LocationFailedException extends Exception {
}
