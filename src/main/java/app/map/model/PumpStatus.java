/*
 * Holds three int pump counts. The setters store values as given, so nothing keeps allPump equal
 * to idlePump plus runningPump, and nothing rejects negative numbers. All three counts are zero
 * until set.
 */
package app.map.model;

public class PumpStatus {
    private int allPump;
    private int idlePump;
    private int runningPump;

    // Getter methods
    public int getAllPump() { return allPump; }
    public int getIdlePump() { return idlePump; }
    public int getRunningPump() { return runningPump;}

    // Setter methods
    public void setAllPump(int value) {this.allPump=value;}
    public void setIdlePump(int value) {this.idlePump=value;}
    public void setRunningPump(int value) {this.runningPump=value;}
}
