/*
 * Source of the collaboration list; results come back through the listener rather than as a return
 * value.
 */
package id.go.evrazo.smartcity.jaki.collaboration.interactor;

import id.go.evrazo.smartcity.jaki.collaboration.model.CollaborationItem;
import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;

public interface CollaborationInteractor {

    void getCollaborationList(ListInteractorListener<CollaborationItem> listener);
}
