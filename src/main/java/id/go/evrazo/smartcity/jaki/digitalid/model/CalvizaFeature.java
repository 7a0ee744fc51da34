/*
 * Declares six CalvizaFeature constants; ordinal() follows the listed order, from Sosial at 0 to
 * KetahananPangan at 5.
 */
package id.go.evrazo.smartcity.jaki.digitalid.model;

public enum CalvizaFeature {
    Sosial, Kesehatan, Dtks, Evvidor, Pendidikan, KetahananPangan
}
