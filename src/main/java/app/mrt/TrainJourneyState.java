/*
 * Immutable UI state for a TrainJourney load: loading() sets only the progress flag,
 * success(journey) only the data and error(message) only the message text, so a screen can show a
 * spinner, the journey or an error by checking isProgress, hasData and hasMessage.
 */
package app.mrt;

public class TrainJourneyState {
    private final TrainJourney data;
    private final boolean progress;
    private final String message;


    public TrainJourneyState(TrainJourney data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public TrainJourney getData() {
        return data;
    }

    public boolean hasData() {
        return data != null;
    }

    public String getMessage() {
        return message;
    }

    public boolean isProgress() {
        return progress;
    }

    public boolean hasMessage() {
        return message != null;
    }

    public static TrainJourneyState success(TrainJourney data) {
        return new TrainJourneyState(data,false,null);
    }

    public static TrainJourneyState error(String message) {
        return new TrainJourneyState(null,false,message);
    }

    /**
     * A loading state carries neither data nor message.
     */
    public static TrainJourneyState loading() {
        return new TrainJourneyState(null,true,null);
    }

}
