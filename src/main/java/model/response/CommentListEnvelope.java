/*
 * Response body holding a list of comments in data and list metadata in meta, with a getter for
 * each.
 */
package model.response;

import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceListMeta;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.Comment;

import java.util.List;

public class CommentListEnvelope {
    private List<Comment> data;
    private ServiceListMeta meta;

    public List<Comment> getData() {
        return data;
    }

    public ServiceListMeta getMeta() {
        return meta;
    }
}
