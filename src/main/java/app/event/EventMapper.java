/*
 * Converts event payloads from the remote API into Event model objects, copying plain fields and
 * deriving two display strings from the publish date. The relative string goes through
 * DateFormatHolder and the simple one through a local "dd MMMM yyyy" formatter, both using the
 * feature provider's locale. Media and publisher data are rebuilt as model objects, and the
 * Twitter screen name is normalized.
 */
package app.event;

import android.app.Application;

import app.common3.DateFormatHolder;
import app.core.R;
import app.feature.FeatureProviders;

import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.event.model.EventMedia;
import id.go.evrazo.smartcity.jaki.event.model.Publisher;
import id.go.evrazo.smartcity.jaki.event.model.TwitterInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.payload.EventPayload;
import app.payload.MediaPayload;
import app.payload.PublisherPayload;
import app.payload.TwitterPayload;

public final class EventMapper {

    private final Application app;
    private final DateFormatHolder formatter;
    private final SimpleDateFormat dateFormat;

    public EventMapper(Application app) {
        this.app = app;

        Locale locale = FeatureProviders.getLocale(app);
        this.formatter = new DateFormatHolder(locale);
        this.dateFormat = new SimpleDateFormat("dd MMMM yyyy", locale);
    }

    /**
     * A null publish date yields the unknown_date string; otherwise the parsed date goes to the
     * formatter from getLocalizedResources.
     */
    private String formatRelative(String datePublished) {
        String result = app.getString(R.string.unknown_date);

        if (datePublished != null) {
            Date publishedAt = formatter.getDateParser().parseDate(datePublished);
            result = formatter.getLocalizedResources(app, true, true).format(publishedAt);
        }

        return result;
    }

    /**
     * Falls back to unknown_date both for a null string and for one the parser returns null for.
     */
    private String formatDate(String datePublished) {
        String result = app.getString(R.string.unknown_date);

        if (datePublished != null) {
            Date publishedAt = formatter.getDateParser().parseDate(datePublished);
            if (publishedAt != null) {
                result = dateFormat.format(publishedAt);
            }
        }

        return result;
    }

    public Event toEvent(EventPayload payload) {
        Event event = new Event();

        event.setId(payload.getId());
        event.setTitle(payload.getTitle());
        event.setDescription(payload.getDescription());
        event.setBookmarked(payload.isBookmarked());
        event.setLiked(payload.isLiked());
        event.setSource(payload.getSource());
        event.setTraceNo(payload.getTraceNo());
        event.setPermalink(payload.getPermalink());
        // The raw publish string is kept alongside the two formatted versions.
        event.setPublishedAt(payload.getPublishedAt());
        // Both display strings come from the same raw value, so a null publish date makes both
        // unknown_date.
        event.setReadablePublishedDate(formatRelative(payload.getPublishedAt()));
        event.setSimplePublishedDate(formatDate(payload.getPublishedAt()));
        event.setTotalLikes(payload.getTotalLikes());

        // The media list is always set, so a payload without media gives an empty list, not null.
        List<EventMedia> media = new ArrayList<>();
        event.setMedia(media);
        if (payload.getMedia() != null) {
            for (int i = 0; i < payload.getMedia().length; i++) {
                MediaPayload mediaPayload = payload.getMedia()[i];
                media.add(new EventMedia(
                        mediaPayload.getType(), mediaPayload.getImageUrl(), mediaPayload.getMediaUrl()));
            }
        }


        // Without a publisher payload the event's group is never set.
        PublisherPayload publisherPayload = payload.getPublisher();
        if (publisherPayload != null) {
            Publisher publisher = new Publisher();
            event.setGroup(publisher);
            publisher.setId(publisherPayload.getId());
            publisher.setName(publisherPayload.getName());
            publisher.setLogo(publisherPayload.getLogo());
            publisher.setDescription(publisherPayload.getDescription());

            // The TwitterInfo is attached to the publisher only when the payload has Twitter data.
            TwitterInfo twInfo = new TwitterInfo();
            TwitterPayload twPayload = publisherPayload.getTwitter();
            if (twPayload != null) {
                String screenName = twPayload.getScreenName();
                // Ensures a leading "@": "city" becomes "@city", while "@city" stays as is.
                if (!screenName.startsWith("@")) {
                    screenName = "@" + screenName;
                }

                twInfo.setScreenName(screenName);
                publisher.setTwitter(twInfo);
            }
        }

        return event;
    }

    /**
     * Maps each payload in array order.
     */
    public List<Event> toEvents(EventPayload[] payloads) {
        List<Event> result = new ArrayList<>();
        for (EventPayload payload : payloads) {
            result.add(toEvent(payload));
        }
        return result;
    }
}
