/*
 * The contract for choosing a tax type: observable general and regional lists, their load methods,
 * and a selected tax type held for callers.
 */
package app.tax.viewmodel;

import androidx.lifecycle.LiveData;

import app.regional.TaxTypesState;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.TaxType;

public interface TaxTypeViewModel {

    LiveData<TaxTypesState> getRegionalTaxTypes();

    LiveData<TaxTypesState> getTaxTypes();

    TaxType getSelectedTaxType();

    void loadTaxTypes();

    void loadRegionalTaxTypes();

    void setSelectedTaxType(TaxType taxType);

}
