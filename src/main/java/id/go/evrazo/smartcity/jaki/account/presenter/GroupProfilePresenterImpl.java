/*
 * Loads a group's profile and a short list of its events through the interactor and pushes them to
 * the view. Both results are cached, so later init calls show them again without a new request.
 * The profile load and the list load are independent: each has its own loading flag, and that flag
 * also drives its own progress indicator. start re-sends both flags so a newly attached view shows
 * any request still in flight, and update patches an edited event into the cached list.
 */
package id.go.evrazo.smartcity.jaki.account.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.account.interactor.GroupInteractor;
import id.go.evrazo.smartcity.jaki.account.model.rest.Group;
import id.go.evrazo.smartcity.jaki.account.view.GroupProfileEventView;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;
import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.utils.EventListUtil;
import id.go.evrazo.smartcity.jaki.utils.function.Consumer;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GroupProfilePresenterImpl implements GroupProfilePresenter {
    private static final Logger logger = LoggerFactory.getLogger(GroupProfilePresenterImpl.class);

    /**
     * Passed as the size argument to getEventList, so the list request asks for three events.
     */
    private static final int MAX_ITEM = 3;

    private GroupProfileEventView view;
    private GroupInteractor interactor;
    private Application application;

    private boolean profileLoading;
    private boolean listLoading;

    private Group group;
    private List<Event> list;

    public GroupProfilePresenterImpl(Application application, GroupProfileEventView view, GroupInteractor interactor) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void start() {
        view.showListProgress(listLoading);
        view.showProfileProgress(profileLoading);
    }

    @Override
    public void initProfile(String id) {
        // The cached group wins, so the interactor is called on the first init or when no load has
        // succeeded yet.
        if(group == null) {
            reloadProfile(id);
        } else {
            view.show(group);
        }
    }

    @Override
    public void reloadProfile(String id) {
        logger.debug("reloadProfile()");
        // A second call while a profile request is in flight is dropped, so only one callback
        // writes group.
        if(profileLoading) return;

        logger.debug("load group...");
        updateProfileProgress(true);
        interactor.getGroupProfile(id, new InteractorListener<Group>() {
            @Override
            public void onSuccess(Group group) {
                logger.debug("group loaded: {}", group);
                GroupProfilePresenterImpl.this.group = group;
                view.show(GroupProfilePresenterImpl.this.group);
                updateProfileProgress(false);
            }

            @Override
            public void onError(String message) {
                // On failure any previously loaded group stays cached and the view keeps showing
                // it.
                view.showMessage(message);
                updateProfileProgress(false);
            }
        });
    }

    @Override
    public void getGroup(Consumer<Group> groupConsumer) {
        // Does nothing until a profile has loaded, and the consumer is not called later when it
        // arrives.
        if(group != null) {
            groupConsumer.apply(group);
        }
    }

    @Override
    public void update(Event event) {
        // An event update that arrives before the first list load is only logged and then
        // discarded.
        if(list != null) {
            EventListUtil.updateEvent(list, event);
            view.show(list);
        } else {
            logger.debug("List not available yet");
        }
    }

    @Override
    public void initEventList(String id) {
        if(list == null) {
            reloadEventList(id);
        } else {
            view.show(list);
        }
    }

    @Override
    public void reloadEventList(String id) {
        if(listLoading) {
            logger.debug("Still loading");
            return;
        }

        updateListProgress(true);
        // The null argument and MAX_ITEM are passed as given; the title handed to the callback is
        // ignored.
        interactor.getEventList(id, null, MAX_ITEM, new ListInteractorListener<Event>() {
            @Override
            public void onSuccess(List<Event> events, String title) {
                list = events;
                view.show(list);
                updateListProgress(false);
            }

            @Override
            public void onError(String message) {
                // On failure list keeps its earlier value, so initEventList will still show the
                // old events.
                view.showMessage(message);
                updateListProgress(false);
            }
        });
    }

    private void updateListProgress(boolean value) {
        listLoading = value;
        view.showListProgress(listLoading);
    }

    private void updateProfileProgress(boolean value) {
        profileLoading = value;
        view.showProfileProgress(profileLoading);
    }
}
