/*
 * Subclass of the AndroidX FileProvider that gives the app a provider class of its own and adds no
 * behaviour.
 */
package id.go.evrazo.smartcity.jaki;

public class FileProvider extends androidx.core.content.FileProvider {
}
