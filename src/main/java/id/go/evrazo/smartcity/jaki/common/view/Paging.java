/*
 * Holds a page size of 20 items as a shared constant.
 */
package id.go.evrazo.smartcity.jaki.common.view;

public final class Paging {
    public static final int LIMIT = 20;
}
