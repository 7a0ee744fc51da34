package app.identity;

public class IdResponse {
    @s9.c_2("id")
    private String id;

    /**
     * There is no setter, so the value comes only from the annotated field.
     */
    public String getId() { return id; }
}
