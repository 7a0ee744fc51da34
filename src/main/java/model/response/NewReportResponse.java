/*
 * Carries one report id string; toString is its only accessor.
 */
package model.response;

public class NewReportResponse {
    private String id;

    @Override
    public String toString() {
        return "NewReportResponse{" +
                "id='" + id + '\'' +
                '}';
    }
}
