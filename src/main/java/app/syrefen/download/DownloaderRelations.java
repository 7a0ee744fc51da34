/*
 * Groups SyrefenDownloaderRelation entries by SyrefenDownloaderType in one map, so a caller can
 * look up the relations listed for a downloader type. The setter stores the given map by
 * reference.
 */
package app.syrefen.download;

import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.SyrefenDownloaderRelation;
import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.SyrefenDownloaderType;

import java.util.List;
import java.util.Map;

public class DownloaderRelations {
    private Map<SyrefenDownloaderType, List<SyrefenDownloaderRelation>> relations;

    public Map<SyrefenDownloaderType, List<SyrefenDownloaderRelation>> getRelations() {
        return relations;
    }

    public void setRelations(final Map<SyrefenDownloaderType, List<SyrefenDownloaderRelation>> relations) {
        this.relations = relations;
    }
}
