/*
 * Holds paging data, a total count and a next-page string, with plain accessors. These default to
 * 0 and null until set.
 */
package reportmodel;

public class PageInfo {

    private int total;
    private String next;

    public String getNext() {
        return next;
    }

    public int getTotal() {
        return total;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
