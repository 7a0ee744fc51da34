/*
 * Contract for two independent states, a NIK check result and the downloader relations, plus a
 * lookup that hands the cached relations for one downloader type to a consumer.
 */
package app.syrefen;

import androidx.core.util.Consumer;
import androidx.lifecycle.LiveData;

import app.syrefen.download.CheckNikResource;
import app.syrefen.download.DownloaderRelationsResource;

import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.SyrefenDownloaderRelation;
import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.SyrefenDownloaderType;
import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.NikInfo;

import java.util.List;

public interface SyrefenDownloaderViewModel {

    LiveData<CheckNikResource> nikState();

    void checkNik(NikInfo nik);

    LiveData<DownloaderRelationsResource> downloaderState();

    void loadDownloaders();

    void getRelations(SyrefenDownloaderType type, Consumer<List<SyrefenDownloaderRelation>> consumer);

}
