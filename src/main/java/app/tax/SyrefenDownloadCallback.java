package app.tax;

import app.syrefen.download.DownloadLink;
import app.service.Callback;

/**
 * Named type for Callback<DownloadLink> used by downloadSyrefen. It adds no methods.
 */
public interface SyrefenDownloadCallback extends Callback<DownloadLink> {

}
