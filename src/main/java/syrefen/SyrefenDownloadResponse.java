/*
 * Gson model for a download response carrying a status flag, a SyrefenLinkData payload and a
 * message. The message is kept as a raw JsonElement so that getMessageText can accept different
 * shapes.
 */
package syrefen;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class SyrefenDownloadResponse {

    @SerializedName("status")
    private Boolean status;
    @SerializedName("data")
    private SyrefenLinkData data;
    @SerializedName("message")
    private JsonElement message;

    public SyrefenLinkData getData() {
        return data;
    }

    // the message may come as a single value or as an array of lines
    public String getMessageText() {
        if(message == null){
            return null;
        }
        if(message.isJsonPrimitive()){
            return message.getAsString();
        } else if(message.isJsonArray()) {
            // Example: ["a","b"] gives "a\nb\n", with every element followed by a newline, the
            // last one included.
            JsonArray array = message.getAsJsonArray();
            StringBuilder msg = new StringBuilder();
            for (int i = 0; i < array.size(); i++) {
                msg.append(array.get(i).getAsString());
                msg.append("\n");
            }
            return msg.toString();
        }
        // A JSON object falls through to here and comes back as its JSON text.
        return message.toString();
    }

    public Boolean getStatus() {
        return status;
    }
}
