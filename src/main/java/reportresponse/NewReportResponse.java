/*
 * Holds the id of a newly created report, read by getId and printed by toString.
 */
package reportresponse;

public class NewReportResponse {

    private String id;

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "NewReportResponse{"
                + "id='" + id + '\''
                + '}';
    }
}
