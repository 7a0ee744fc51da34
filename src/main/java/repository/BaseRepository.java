package repository;

import android.app.Application;
import android.content.Context;

import app.api3.CalvizaApi;
import app.api3.ServiceFactory;
import app.format2.TextFormatter;
import app.response2.GroupList;
import app.response2.ItemList;
import app.service.ListCallback;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.calviza.common.model.CalvizaItem;

import java.util.ArrayList;
import java.util.List;

import network.ErrorMessages;
import network.ResponseCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Base of the aid repositories: the application, the error messages and the amount and stage
 * formats they share. On its own it loads the program lists of the aid menus.
 */
public class BaseRepository implements ListRepository {

    protected final Application application;
    protected final Context context;
    protected final ErrorMapper errorHandler;
    protected final ErrorMapper errorMapper;

    public BaseRepository(Application application) {
        this.application = application;
        this.context = application;
        this.errorHandler = new ErrorMapper(application);
        this.errorMapper = errorHandler;
    }

    /**
     * "1500000" becomes "Rp1,500,000"; text that is no number stays as it is.
     */
    protected String formatRupiah(String value) {
        return TextFormatter.formatRupiah(value, application);
    }

    /**
     * The monthly amount of a list row, "250000" becomes "250,000/bulan".
     */
    protected String formatAmount(String value) {
        return TextFormatter.formatMonthlyAmount(value, application);
    }

    protected String formatBesaran(String value) {
        return formatRupiah(value);
    }

    protected String formatItemBesaran(String value) {
        return formatAmount(value);
    }

    protected String toNominal(String value) {
        return formatRupiah(value);
    }

    /**
     * The stage number as shown, "2" becomes "Tahap 2".
     */
    protected String formatStage(String stage) {
        if (stage == null) return null;
        return application.getString(R.string.calviza_stage_format, stage);
    }

    protected String resolveStage(String stage) {
        return formatStage(stage);
    }

    private CalvizaApi api() {
        return ServiceFactory.create(application, CalvizaApi.class);
    }

    /**
     * Takes the id and label of each row that the service lists; the three category lists give
     * GroupList and the family lookup ItemList, both as {"data": [{"id", "label"}]}.
     */
    protected interface Rows<T> {
        List<CalvizaItem> of(T body);
    }

    protected static List<CalvizaItem> toItems(GroupList body) {
        List<CalvizaItem> items = new ArrayList<>();
        if (body.getGroups() != null) {
            for (GroupList.Group group : body.getGroups()) {
                items.add(toItem(group.getId(), group.getLabel()));
            }
        }
        return items;
    }

    protected static List<CalvizaItem> toItems(ItemList body) {
        List<CalvizaItem> items = new ArrayList<>();
        if (body.getItems() != null) {
            for (ItemList.Item row : body.getItems()) {
                items.add(toItem(row.getId(), row.getLabel()));
            }
        }
        return items;
    }

    private static CalvizaItem toItem(String id, String label) {
        CalvizaItem item = new CalvizaItem();
        item.setId(id);
        item.setLabel(label);
        return item;
    }

    protected <T> void fetchPrograms(Call<T> call, final Rows<T> rows, final ListCallback<CalvizaItem> callback) {
        call.enqueue(new ResponseCallback<T>() {
            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callback.onError(errorMapper.fromThrowable(t));
            }

            @Override
            protected void onSuccess(Call<T> call, Response<T> response) {
                callback.onSuccess(rows.of(response.body()));
            }

            @Override
            protected void onError(Call<T> call, Response<T> response) {
                callback.onError(errorMapper.fromResponse(response));
            }
        });
    }

    /**
     * Social aid, shown by the "sosial" screen.
     */
    @Override
    public void fetchItems(ListCallback<CalvizaItem> callback) {
        fetchPrograms(api().getSocialCategories(), BaseRepository::toItems, callback);
    }

    /**
     * Food security, shown by the "pangan" screen.
     */
    @Override
    public void fetchItemsB(ListCallback<CalvizaItem> callback) {
        fetchPrograms(api().getFoodSecurityCategories(), BaseRepository::toItems, callback);
    }

    /**
     * Education aid, shown by the "pendidikan" screen.
     */
    @Override
    public void fetchItemsC(ListCallback<CalvizaItem> callback) {
        fetchPrograms(api().getEducationCategories(), BaseRepository::toItems, callback);
    }

    /**
     * Turns failures into the messages shown to the user; the repositories call it under
     * several names.
     */
    public static class ErrorMapper {
        private final ErrorMessages messages;

        public ErrorMapper(Application application) {
            this.messages = new ErrorMessages(application);
        }

        public String fromThrowable(Throwable t) {
            return messages.getThrowableMessage(t);
        }

        public String fromResponse(Response<?> response) {
            return messages.getErrorMessage(response);
        }

        public String handleError(Throwable t) {
            return fromThrowable(t);
        }

        public String handleResponse(Response<?> response) {
            return fromResponse(response);
        }

        public String mapError(Throwable t) {
            return fromThrowable(t);
        }

        public String mapResponseError(Response<?> response) {
            return fromResponse(response);
        }
    }
}
