/*
 * Immutable outcome of loading a PointSummary: loading sets progress, success sets the summary,
 * and error sets the message, each through its own factory.
 */
package app.reward.state;

public class PointResult {
    private final PointSummary data;
    private final String errorMessage;
    private final boolean progress;

    private final boolean detailNotFound;

    private PointResult(PointSummary data,boolean progress,String errorMessage, boolean isDetailNotFound){
        this.data=data;
        this.progress = progress;
        this.errorMessage=errorMessage;
        this.detailNotFound = isDetailNotFound;
    }
    /**
     * success(null) gives a state that is neither loading, nor failed, nor holding data.
     */
    public static PointResult success(PointSummary data){
        return new PointResult(data,false,null,false);
    }

    public static PointResult error(String errorMessage) {
        return new PointResult(null, false, errorMessage, false);
    }

    public static PointResult loading(){
        return new PointResult(null,true,null,false);
    }

    public PointSummary getData(){return data;}

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean hasData() {
        return data != null;
    }

    /**
     * Checks only the message, so an error state is recognised even though its data is null.
     */
    public boolean hasError(){return errorMessage != null;}

    public boolean isProgress(){return progress;}

}
