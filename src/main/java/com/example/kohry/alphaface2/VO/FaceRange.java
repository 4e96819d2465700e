/*
 * Holds a category label and thirty numbered double values in public mutable fields, with toString
 * as its only behaviour. Nothing here fills, orders or checks the values, so an unset slot reads
 * 0.0 and an unset category reads null.
 */
package com.example.kohry.alphaface2.VO;

public class FaceRange {
    /**
     * category is the only String here, and toString prints it in single quotes, so a missing
     * label shows as category='null'.
     */
    public String category;
    /**
     * The slots are separate fields rather than an array, so they can't be indexed; each one is
     * reached by its name, and nothing requires the values to rise or stay in order.
     */
    public double range1;
    public double range2;
    public double range3;
    public double range4;
    public double range5;
    public double range6;
    public double range7;
    public double range8;
    public double range9;
    public double range10;
    public double range11;
    public double range12;
    public double range13;
    public double range14;
    public double range15;
    public double range16;
    public double range17;
    public double range18;
    public double range19;
    public double range20;
    public double range21;
    public double range22;
    public double range23;
    public double range24;
    public double range25;
    public double range26;
    public double range27;
    public double range28;
    public double range29;
    public double range30;

    /**
     * Lists category, then range1 to range30, in field order. A new FaceRange prints as
     * FaceRange{category='null', range1=0.0, ..., range30=0.0}.
     */
    @Override
    public String toString() {
        return "FaceRange{" +
                "category='" + category + '\'' +
                ", range1=" + range1 +
                ", range2=" + range2 +
                ", range3=" + range3 +
                ", range4=" + range4 +
                ", range5=" + range5 +
                ", range6=" + range6 +
                ", range7=" + range7 +
                ", range8=" + range8 +
                ", range9=" + range9 +
                ", range10=" + range10 +
                ", range11=" + range11 +
                ", range12=" + range12 +
                ", range13=" + range13 +
                ", range14=" + range14 +
                ", range15=" + range15 +
                ", range16=" + range16 +
                ", range17=" + range17 +
                ", range18=" + range18 +
                ", range19=" + range19 +
                ", range20=" + range20 +
                ", range21=" + range21 +
                ", range22=" + range22 +
                ", range23=" + range23 +
                ", range24=" + range24 +
                ", range25=" + range25 +
                ", range26=" + range26 +
                ", range27=" + range27 +
                ", range28=" + range28 +
                ", range29=" + range29 +
                ", range30=" + range30 +
                '}';
    }
}
