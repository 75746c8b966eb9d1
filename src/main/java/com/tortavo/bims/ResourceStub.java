/*
 * Declares an empty final class with no fields or methods.
 */
package com.tortavo.bims;

public final class ResourceStub {
}
