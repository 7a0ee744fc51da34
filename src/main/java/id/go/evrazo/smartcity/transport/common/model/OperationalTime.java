/*
 * A serializable pair of strings, a title and a value, of which the info models keep lists. No
 * setters exist, so only the two-argument constructor fills the fields.
 */
package id.go.evrazo.smartcity.transport.common.model;

import java.io.Serializable;

public class OperationalTime implements Serializable {
    private String title;
    private String value;

    public OperationalTime(String title, String value){
        this.title = title;
        this.value = value;
    }

    /**
     * Leaves both fields null, so toString prints them as title='null' and value='null'.
     */
    public OperationalTime(){

    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("OperationalTime{");
        sb.append("title=").append('\'').append(title).append('\'');
        sb.append(", value=").append('\'').append(value).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
