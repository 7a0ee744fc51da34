/*
 * ViewModel that loads the persona menu list from a MenuSource, MenuLoader by default, and
 * publishes loading, error and success through one LiveData. Reading the state starts a load only
 * when no value is stored yet, while refresh always reloads.
 */
package app.persona.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import menu.MenuLoader;
import menu.MenuSource;

import app.service.Callback;

import id.go.evrazo.smartcity.jaki.beranda.persona.model.MenuPersonaList;

import menu.state.MenuPersonaListResult;

public class PersonaMenuViewModel extends AndroidViewModel implements PersonaMenuContract {

    private final MutableLiveData<MenuPersonaListResult> state;
    private final MenuSource repository;

    public PersonaMenuViewModel(Application application) {
        this(application, new MenuLoader(application));
    }

    public PersonaMenuViewModel(Application application, MenuSource repository) {
        super(application);
        this.repository = repository;
        this.state = new MutableLiveData<>();
    }

    private void fetchMenuPersonas() {
        // Loading is posted, so getValue stays null until the main thread applies it.
        state.postValue(MenuPersonaListResult.loading());

        repository.loadPersonas(new Callback<MenuPersonaList>() {
            @Override
            public void onError(String message) {
                state.postValue(MenuPersonaListResult.error(message));
            }

            @Override
            public void onSuccess(MenuPersonaList data) {
                state.postValue(MenuPersonaListResult.success(data));
            }
        });
    }

    @Override
    public LiveData<MenuPersonaListResult> getMenuPersonas() {
        // The null check is the only guard. Once any value lands, later calls return the same
        // LiveData without reloading, but a second call made before the posted loading state lands
        // starts another load.
        if (state.getValue() == null) {
            fetchMenuPersonas();
        }
        return state;
    }

    @Override
    public void refresh() {
        fetchMenuPersonas();
    }
}
