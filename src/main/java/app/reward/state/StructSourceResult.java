/*
 * Immutable state for a paged list of StructSourceItem entries, built through success, error or
 * loading.
 */
package app.reward.state;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.StructSourceItem;

import java.util.List;

public class StructSourceResult {
    private final List<StructSourceItem> data;
    private final String errorMessage;
    /**
     * A primitive flag, so error and loading report false rather than unknown; only success can
     * set it true, from the caller's hasNext argument.
     */
    private final boolean hasNext;
    private final boolean progress;

    private StructSourceResult(List<StructSourceItem> data,boolean hasNext,boolean progress,String errorMessage){
        this.data = data;
        this.hasNext = hasNext;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static StructSourceResult success(List<StructSourceItem> data,boolean hasNext){
        return new StructSourceResult(data,hasNext,false,null);
    }

    public static StructSourceResult error(String errorMessage){
        return new StructSourceResult(null,false,false,errorMessage);
    }

    public static StructSourceResult loading() {
        return new StructSourceResult(null,false,true,null);
    }

    public List<StructSourceItem> getData(){return data; }

    public String getErrorMessage(){return errorMessage;}

    /**
     * An empty page still counts as data; only the error and loading states, or success given
     * null, make this false.
     */
    public boolean hasData(){return data != null;}

    public boolean hasError(){return errorMessage != null;}

    public boolean isHasNext() {return hasNext;}

    public boolean isProgress(){return progress;}

}
