/*
 * Immutable state of a file operation for observers: the private constructor is reachable only
 * through success, error and loading, so a value carries a file, an error message or a progress
 * flag. success(null) yields a state where hasData, hasError and isProgress all return false.
 */
package app.reward.state;

import java.io.File;

public class FileResult {
    private final File data;
    private final String errorMessage;
    private final boolean progress;

    private FileResult(File data, boolean progress, String errorMessage){
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static FileResult success(File data){ return new FileResult(data,false,null); }
    public static FileResult error(String errorMessage){ return new FileResult(null,false,errorMessage); }
    public static FileResult loading(){ return new FileResult(null,true,null); }

    public File getData(){ return data; }

    public String getErrorMessage(){ return errorMessage; }

    public boolean hasData(){ return data != null; }

    public boolean hasError() { return errorMessage != null; }

    public boolean isProgress() { return progress; }
}
