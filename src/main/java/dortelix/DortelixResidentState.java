/*
 * Result holder for a resident lookup: success carries data, error carries a message, and neither
 * sets progress. The fields have no setters, so a state does not change after construction.
 */
package dortelix;

public final class DortelixResidentState {

    private DortelixResidentData data;

    private boolean progress;

    private String errorMessage;

    /**
     * Leaves data and errorMessage null and progress false, so both hasData and hasError return
     * false.
     */
    public DortelixResidentState() {}

    public static DortelixResidentState error(String message){
        return new DortelixResidentState(null,false,message);
    }

    public static DortelixResidentState success(DortelixResidentData data){
        return new DortelixResidentState(data,false,null);
    }

    public DortelixResidentData getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean hasData(){
        return data!=null;
    }

    public boolean hasError(){
        return errorMessage != null;
    }

    public boolean isProgress() {
        return progress;
    }

    public DortelixResidentState(DortelixResidentData data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }
}
