/*
 * Declares a filter validator keyed "Proximity" and the enum of its two allowed values, each
 * carrying its own string.
 */
package com.zalsalia.calbedor.amazonInternal.discovery;

import app.endpoint.SingleValueValidator;

import search.Validator;

public class InternalFilterKeys {

    @Deprecated
    public static final Validator<Proximity> PROXIMITY = new SingleValueValidator<>("Proximity");

    public enum Proximity {
        SAME_BUILDING("SAME_BUILDING"), ANYWHERE("ANYWHERE");

        public final String name;

        private Proximity(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            // Returns the stored string, which for both constants equals the constant's name.
            return this.name;
        }
    }

}
