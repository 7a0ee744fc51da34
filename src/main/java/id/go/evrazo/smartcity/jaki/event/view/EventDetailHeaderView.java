/*
 * Fills an event header with the formatted publish date, the publisher's name and the publisher's
 * avatar, writing into the three views given at construction. show takes the publisher from the
 * event's group and converts the publish timestamp with the parser and formatter obtained from the
 * DateTimeFormatParser.
 */
package id.go.evrazo.smartcity.jaki.event.view;

import android.widget.ImageView;
import android.widget.TextView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.event.model.Publisher;
import id.go.evrazo.smartcity.jaki.utils.DateTimeFormat;
import id.go.evrazo.smartcity.jaki.utils.DateTimeFormatParser;
import id.go.evrazo.smartcity.jaki.utils.DateTimeParser;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;

public class EventDetailHeaderView {

    private TextView publisherView;
    private TextView dateTimeView;
    private ImageView publisherImageView;
    private DateTimeFormatParser dateFormatParser;

    public EventDetailHeaderView(DateTimeFormatParser dateFormatParser, TextView publisherView, ImageView publisherImageView, TextView dateTimeView) {
        this.dateFormatParser = dateFormatParser;
        this.publisherView = publisherView;
        this.publisherImageView = publisherImageView;
        this.dateTimeView = dateTimeView;
    }

    public void show(Event event) {
        DateTimeFormat formatter = dateFormatParser.getFormatter(true);
        DateTimeParser parser = dateFormatParser.getParser();
        String date = getPublishedDate(event, formatter, parser);
        dateTimeView.setText(date);
        // The group must be non-null, since its name and avatar URL are read directly.
        Publisher publisher = event.getGroup();
        publisherView.setText(publisher.getName());
        // A null avatar URL shows the placeholder drawable; otherwise the image is loaded as a
        // small circle, with the same placeholder passed to ImageUtil.
        if (publisher.getAvatarUrl()==null) {
            publisherImageView.setImageResource(R.drawable.ic_user_placeholder);
        } else {
            ImageUtil.loadImageCircleSmall(publisherImageView, publisher.getAvatarUrl(), R.drawable.ic_user_placeholder);
        }
    }

    private String getPublishedDate(Event event, DateTimeFormat formatter, DateTimeParser parser) {
        String dateString = event.getPublishedAt();
        // When the event has no publish time, the not-available label is read from resources
        // reached through publisherView.
        if (dateString!=null) {
            return formatter.format(parser.parse(dateString));
        } else {
            return publisherView.getResources().getString(R.string.label_not_available);
        }
    }

}
