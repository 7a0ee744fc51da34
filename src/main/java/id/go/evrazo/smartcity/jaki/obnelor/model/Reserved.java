/*
 * A Serializable holder of 22 string fields, reserved1 to reserved22, each with a getter and no
 * setter. The transaction activities carry it between screens as an intent extra.
 */
package id.go.evrazo.smartcity.jaki.obnelor.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's members. Adding, removing
 * or renaming a member changes that value, and copies serialized before the change then fail to
 * deserialize with InvalidClassException.
 */
public class Reserved implements Serializable {
    /**
     * Fields and getters are declared in the same non-numeric order. Default serialization sorts
     * fields by name, so reordering these declarations changes nothing.
     */
    private String reserved17;
    private String reserved18;
    private String reserved12;
    private String reserved13;
    private String reserved14;
    private String reserved15;
    private String reserved16;
    private String reserved11;
    private String reserved9;
    private String reserved10;
    private String reserved2;
    private String reserved19;
    private String reserved7;
    private String reserved8;
    private String reserved22;
    private String reserved6;
    private String reserved21;
    private String reserved20;
    private String reserved1;
    private String reserved3;
    private String reserved4;
    private String reserved5;

    public String getReserved17() {
        return reserved17;
    }

    public String getReserved18() {
        return reserved18;
    }

    public String getReserved12() {
        return reserved12;
    }

    public String getReserved13() {
        return reserved13;
    }

    public String getReserved14() {
        return reserved14;
    }

    public String getReserved15() {
        return reserved15;
    }

    public String getReserved16() {
        return reserved16;
    }

    public String getReserved11() {
        return reserved11;
    }

    public String getReserved9() {
        return reserved9;
    }

    public String getReserved10() {
        return reserved10;
    }

    public String getReserved2() {
        return reserved2;
    }

    public String getReserved19() {
        return reserved19;
    }

    public String getReserved7() {
        return reserved7;
    }

    public String getReserved8() {
        return reserved8;
    }

    public String getReserved22() {
        return reserved22;
    }

    public String getReserved6() {
        return reserved6;
    }

    public String getReserved21() {
        return reserved21;
    }

    public String getReserved20() {
        return reserved20;
    }

    public String getReserved1() {
        return reserved1;
    }

    public String getReserved3() {
        return reserved3;
    }

    public String getReserved4() {
        return reserved4;
    }

    public String getReserved5() {
        return reserved5;
    }
}
