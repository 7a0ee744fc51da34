/*
 * Empty contract for the home screen interactor; it declares no methods.
 */
package id.go.evrazo.smartcity.jaki.home.interactor;

public interface HomeInteractor {

}
