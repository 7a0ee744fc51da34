/*
 * Returns its geometries as a new ArrayList and prints them after the text from a().
 */
package kml;

import java.util.ArrayList;
import java.util.List;

import z9.c_2;
import z9.f_2;

/**
 * A MultiGeometry.
 */
public class MultiGeometry extends f_2 {

    @Override
    public ArrayList<c_2> d() {
        List<c_2> list = super.d();
        // A fresh copy, so changes to the returned list leave the superclass list untouched.
        return new ArrayList<>(list);
    }

    @Override
    public String toString() {
        return new StringBuilder(a()).append("{").append("\n geometries=").append(d())
                .append("\n}\n").toString();
    }

    /**
     * Creates a MultiGeometry.
     */
    protected MultiGeometry() {
        super(null);
    }
}
