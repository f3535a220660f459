/*
 * Declares a final class that has no fields, methods or constructors.
 */
package com.applovin.impl.sdk;

public final class EmptyMarkerEta {
}
