/*
 * Declares the news list and news detail operations, and the observable states, that a news view
 * model exposes.
 */
package app.viewmodel4;

import androidx.lifecycle.LiveData;

import app.model2.NewsListState;
import app.model2.NewsState;

public interface BeritaViewModelContract {
    LiveData<NewsState> getBeritaDetailState();

    void loadBeritaDetail(String id);

    void loadBeritaList();

    void fetchBeritaList();

    LiveData<NewsListState> getBeritaListState();
}
