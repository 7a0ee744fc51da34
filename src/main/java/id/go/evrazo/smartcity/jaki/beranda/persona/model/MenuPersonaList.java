/*
 * Holds MenuPersona entries; the public list can be set directly and stays null after the
 * no-argument constructor.
 */
package id.go.evrazo.smartcity.jaki.beranda.persona.model;

import java.io.Serializable;
import java.util.List;

public class MenuPersonaList implements Serializable {

    public List<MenuPersona> list;

    public MenuPersonaList() {
    }

    public MenuPersonaList(List<MenuPersona> list) {
        this.list = list;
    }

    public List<MenuPersona> getList() {
        return list;
    }
}
